/*
 * Thin static wrappers around the platform window-insets animation API, so callers can create
 * bounds and animations, cast listeners and drive insets without touching those classes directly.
 * They need API levels where these classes exist.
 */
package app.windowinsets;

import android.graphics.Insets;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsAnimationControlListener;
import android.view.WindowInsetsAnimationController;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

public abstract class WindowInsetsHelper {

    public static int getSdkExtensionVersion() {
        // Reads the SDK extension version for the R platform level.
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }
    public static WindowInsetsAnimation createAnimation(
            int typeMask,
            Interpolator interpolator,
            long durationMillis
    ) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }
    public static WindowInsetsAnimationControlListener asControlListener(Object p) {
        // Throws ClassCastException if the object does not implement the listener interface.
        return (WindowInsetsAnimationControlListener) p;
    }


    public static void doNothing() {}

    public static void setInsetsAndAlpha(WindowInsetsAnimationController controller, Insets insets) {
        // Alpha is fixed at 1 and the animation fraction at 0, so only the insets vary.
        controller.setInsetsAndAlpha(insets, 1, 0);
    }
    public static void controlInsetsAnimation(
            WindowInsetsController controller,
            int types,
            CancellationSignal cancellationSignal,
            WindowInsetsAnimationControlListener listener
    ) {
            // A duration of -1 tells the platform the animation has no predetermined length, and
            // the null interpolator sets none, leaving progress to the listener's controller.
            controller.controlWindowInsetsAnimation(types, -1, null, cancellationSignal, listener);
    }
}
