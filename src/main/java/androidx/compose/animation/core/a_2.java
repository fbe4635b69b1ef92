/*
 * Gathers many unrelated single-method callbacks into one class: easing curves, colour transfer
 * functions, string quoting, Firebase component factories, device-info extractors and Material
 * corner and length helpers. An integer kind is fixed at construction. Each method that switches
 * on it uses the kind to pick its branch, and any unlisted kind falls to that method's default.
 * Methods with no switch act the same for every kind, so one kind value can serve several
 * interfaces at once.
 */
package androidx.compose.animation.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.Editable;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextInclusionStrategy;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;

import coil.EventListener;

import com.galrovio.tmdb.Application;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ClampedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableMultiset;
import com.google.common.net.MediaType;
import com.google.firebase.FirebaseAppLifecycleListener;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.database.collection.ImmutableSortedMap;
import com.google.firebase.firestore.FirestoreRegistrar;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.yandex.mobile.ads.common.InitializationListener;

import java.nio.charset.Charset;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class a_2 implements Easing, DoubleFunction, TextInclusionStrategy, VisualTransformation, EventListener.Factory, InitializationListener, TransportScheduleCallback, ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter, Function, LibraryVersionComponent.VersionExtractor, ComponentRegistrarProcessor, Deferred.DeferredHandler, Transformer, ImmutableSortedMap.Builder.KeyTranslator, ComponentFactory, SuccessContinuation, FirebaseAppLifecycleListener {

    // Selects which of the implemented behaviours this instance performs.
    public final int b;

    /**
     * Kinds tested below: 0 in f, 2 and 3 in l, 5 in c, 13 to 16 in apply, 17 to 19 in g, 25 in d
     * and 27 in h.
     */
    public a_2(int kind) {
        this.b = kind;
    }

    @Override
    public List a(ComponentRegistrar componentRegistrar) {
        // Returns whatever list the registrar reports, with no filtering.
        return componentRegistrar.getComponents();
    }

    @Override
    public Object apply(Object obj) {
        switch (this.b) {
            case 13:
                return ((Iterable) obj).iterator();
            case 14:
                return ((Map) obj).keySet().iterator();
            // The first three kinds return iterators; a Map yields an iterator over its keys.
            case 15:
                // Quotes the value unless it is a non-empty token.
                String string = (String) obj;
                if (!MediaType.g.n(string) || string.isEmpty()) {
                    // Capacity is the length plus 16, leaving room for the two quotes and some
                    // escapes.
                    StringBuilder sb = new StringBuilder(string.length() + 16);
                    sb.append('\"');
                    for (int i = 0; i < string.length(); i++) {
                        char charAt = string.charAt(i);
                        // Only carriage return, backslash and double quote get a leading
                        // backslash. Example: a"b becomes "a\"b", and the empty string becomes "".
                        if (charAt == '\r' || charAt == '\\' || charAt == '\"') {
                            sb.append('\\');
                        }
                        sb.append(charAt);
                    }
                    sb.append('\"');
                    string = sb.toString();
                }
                return string;
            case 16:
                return ImmutableMultiset.r((Collection) obj);
            default:
                // Any kind not listed above reaches this branch, so the argument must be a
                // CrashlyticsReport or the cast throws.
                CrashlyticsReport crashlyticsReport = (CrashlyticsReport) obj;
                DataTransportCrashlyticsReportSender.c.getClass();
                // The report's JSON string is encoded as UTF-8 bytes.
                return CrashlyticsReportJsonTransform.a.b(crashlyticsReport).getBytes(Charset.forName("UTF-8"));
        }
    }

    @Override
    public CornerSize b(CornerSize cornerSize) {
        int layoutValue = MaskableFrameLayout.e;
        // An absolute corner size is rebuilt as a ClampedCornerSize from its value, and any other
        // kind of size passes through unchanged.
        return cornerSize instanceof AbsoluteCornerSize ? new ClampedCornerSize(((AbsoluteCornerSize) cornerSize).a) : cornerSize;
    }

    @Override
    public boolean c(Rect rect, Rect rect2) {
        switch (this.b) {
            case 5:
                // Only kind 5 takes this branch, and every other kind uses the default comparison.
                return rect.k(rect2);
            default:
                return rect2.a(rect.d());
        }
    }

    @Override
    public Object d(ComponentContainer componentContainer) {
        int kind = this.b;
        // Kind 25 builds the Firestore component, and every other kind builds the installations
        // component.
        return kind != 25 ? FirebaseInstallationsRegistrar.a(componentContainer) : FirestoreRegistrar.a(componentContainer);
    }

    @Override
    public int e(Editable editable) {
        int[][] stateSets = TextInputLayout.D0;
        // A null editable counts as length 0.
        return editable != null ? editable.length() : 0;
    }

    @Override
    public float f(float f) {
        switch (this.b) {
            case 0:
                // Bounce easing.
                int easingValue = EasingFunctionsKt.a;
                // Four parabolic segments meet at the thresholds. Example: f = 0.5 falls in the
                // second segment, giving 7.5625 × 0.04545456² + 0.75 ≈ 0.765625, and f = 1 gives
                // 0.015625 + 0.984375 = 1.
                return (f < 0.36363637f ? 7.5625f * f * f : f < 0.72727275f ? (7.5625f * (f - 0.54545456f) * (f - 0.54545456f)) + 0.75f : f < 0.90909094f ? (7.5625f * (f - 0.8181818f) * (f - 0.8181818f)) + 0.9375f : (7.5625f * (f - 0.95454544f) * (f - 0.95454544f)) + 0.984375f);
            default:
                CubicBezierEasing cubicBezierEasing = EasingKt.a;
                // Every kind other than 0 uses the identity curve.
                return f;
        }
    }

    @Override
    public String g(Context context) {
        switch (this.b) {
            case 17:
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                // If ApplicationInfo is null, this returns the empty string instead of a number.
                return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
            case 18:
                ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                return applicationInfo2 != null ? String.valueOf(applicationInfo2.minSdkVersion) : "";
            case 19:
                // Features are checked in the order tv, watch, auto, embedded, and the first match
                // wins; a device with none yields "".
                return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "";
            default:
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                // A null installer package, such as for an app installed outside a store, yields
                // "".
                return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
        }
    }

    @Override
    public Task h(Object obj) {
        if (this.b != 27) {
            ConfigFetchHandler.FetchResponse fetchResponse = (ConfigFetchHandler.FetchResponse) obj;
            // Both branches ignore the cast argument and complete with null; the cast still throws
            // if the argument has the wrong type.
            return Tasks.e(null);
        }
        ConfigContainer configContainer = (ConfigContainer) obj;
        return Tasks.e(null);
    }

    @Override
    public Object i(Object obj) {
        return obj;
    }

    @Override
    public void j(Provider provider) {

    }

    @Override
    public void k(Exception exc) {

    }

    @Override
    public double l(double d) {
        switch (this.b) {
            case 2:
                // sRGB transfer function, linear to encoded.
                float[] primaries = ColorSpaces.a;
                // The curve runs on the magnitude, and copySign then restores the sign, so
                // negative inputs mirror positive ones.
                double abs = d < 0.0d ? -d : d;
                // Below the linear threshold the value is divided by a constant. Example: d =
                // 0.001 gives about 0.01292.
                return Math.copySign(abs >= 0.0031308049535603718d ? (Math.pow(abs, 0.4166666666666667d) - 0.05213270142180095d) / 0.9478672985781991d : abs / 0.07739938080495357d, d);
            case 3:
                // sRGB transfer function, encoded to linear.
                float[] primaries2 = ColorSpaces.a;
                double abs2 = d < 0.0d ? -d : d;
                // The encoded-side threshold 0.04045 differs from the linear one above. Example: d
                // = 0.5 gives 0.52606635^2.4 ≈ 0.214, and d = -0.5 gives about -0.214.
                return Math.copySign(abs2 >= 0.04045d ? Math.pow(0.9478672985781991d * abs2 + 0.05213270142180095d, 2.4d) : abs2 * 0.07739938080495357d, d);
            default:
                return d;
        }
    }

    @Override
    public TransformedText m(AnnotatedString annotatedString) {
        // The input text is passed into TransformedText unchanged.
        return new TransformedText(annotatedString, OffsetMapping.Companion.a);
    }

    @Override
    public void onInitializationCompleted() {
        int appValue = Application.d;
    }

}
