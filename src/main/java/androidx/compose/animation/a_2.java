/*
 * Builds the graphics-layer block used while content enters or exits, from three optional deferred
 * animations: alpha, scale and transform origin. The constructor only stores its inputs. Each call
 * to init() resolves every animation that is present into animation data, pairing the enter and
 * exit specs with it. It then picks a scale pivot from the enter or exit side, depending on
 * whether the transition is in PreEnter. It returns a block holding the three results, any of
 * which may be null.
 */
package androidx.compose.animation;

import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.ui.graphics.TransformOrigin;

import kotlin.jvm.functions.Function1;

public final class a_2 implements GraphicsLayerBlockForEnterExit {

    /**
     * Each deferred animation field may be null; init() then skips it, and the block gets null for
     * that property.
     */
    public final Transition.DeferredAnimation a;
    public final Transition.DeferredAnimation b;
    public final Transition c;
    public final EnterTransition d;
    public final ExitTransition e;
    public final Transition.DeferredAnimation f;

    public a_2(
            Transition.DeferredAnimation alphaAnimation,
            Transition.DeferredAnimation scaleAnimation, Transition transition,
            EnterTransition enterTransition, ExitTransition exitTransition, Transition.DeferredAnimation transformOriginAnimation
    ) {
        this.a = alphaAnimation;
        this.b = scaleAnimation;
        this.c = transition;
        this.d = enterTransition;
        this.e = exitTransition;
        this.f = transformOriginAnimation;
    }

    @Override
    public final Function1 init() {
        TwoWayConverter twoWayConverter = EnterExitTransitionKt.a;
        Transition.DeferredAnimation alphaAnimation = this.a;
        EnterTransition enter = this.d;
        ExitTransition exit = this.e;
        Transition.DeferredAnimation.DeferredAnimationData alpha = null;
        if (alphaAnimation != null) {
            // Both lambdas get the same enter and exit specs, so alpha is driven entirely by those
            // two transitions.
            alpha = alphaAnimation.a(new EnterExitTransitionKt$createGraphicsLayerBlock$1$1$alpha$1(enter, exit),
                    new EnterExitTransitionKt$createGraphicsLayerBlock$1$1$alpha$2(enter, exit));
        }
        Transition.DeferredAnimation scaleAnimation = this.b;
        Transition.DeferredAnimation.DeferredAnimationData scale = null;
        if (scaleAnimation != null) {
            scale = scaleAnimation.a(new EnterExitTransitionKt$createGraphicsLayerBlock$1$1$scale$1(enter, exit),
                    new EnterExitTransitionKt$createGraphicsLayerBlock$1$1$scale$2(enter, exit));
        }
        Transition transition = this.c;
        // Only the PreEnter state makes the enter side the first choice for the pivot; every other
        // state makes the exit side the first choice.
        boolean preEnter = transition.a.a() == EnterExitState.PreEnter;
        // The scale pivot comes from the active side first, falling back to the other side.
        TransformOrigin origin = null;
        // Example: in PreEnter with no scale on enter but a scale on exit, origin takes the exit
        // scale's pivot rather than staying null.
        if (preEnter) {
            Scale enterScale = enter.a().d;
            if (enterScale != null) {
                origin = new TransformOrigin(enterScale.b);
            } else {
                Scale exitScale = exit.a().d;
                if (exitScale != null) {
                    origin = new TransformOrigin(exitScale.b);
                }
            }
        } else {
            Scale exitScale = exit.a().d;
            if (exitScale != null) {
                origin = new TransformOrigin(exitScale.b);
            } else {
                Scale enterScale = enter.a().d;
                if (enterScale != null) {
                    origin = new TransformOrigin(enterScale.b);
                }
            }
        }
        // origin stays null when neither side defines a scale, and that null is what reaches the
        // target lambda below.
        Transition.DeferredAnimation transformOriginAnimation = this.f;
        Transition.DeferredAnimation.DeferredAnimationData transformOrigin = null;
        if (transformOriginAnimation != null) {
            // The pivot found above is captured here, so the origin animation's target depends on
            // the branch taken earlier.
            transformOrigin = transformOriginAnimation.a(EnterExitTransitionKt$createGraphicsLayerBlock$1$1$transformOrigin$1.f, new EnterExitTransitionKt$createGraphicsLayerBlock$1$1$transformOrigin$2(origin, enter, exit));
        }
        return new EnterExitTransitionKt$createGraphicsLayerBlock$1$1$block$1(alpha, scale, transformOrigin);
    }

}
