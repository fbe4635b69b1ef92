/*
 * Packs many unrelated one-method callbacks into one class: the field b picks which behavior an
 * instance carries out, and c_3 holds the object it works on. Most methods cast c_3 to the type
 * they expect and forward to it. Where several interfaces share a method (apply, d, execute, j),
 * the method switches on b. An instance must be built with the tag that matches the interface it
 * will be called through, because any other tag falls to the default branch, which casts c_3 to a
 * different type.
 */
package androidx.compose.foundation.text.input.internal;

import android.app.usage.UsageStatsManager;
import android.location.LocationManager;
import android.util.Log;
import android.view.View;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.runtime.snapshots.ObserverHandle;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.common.base.Function;
import com.google.common.graph.EndpointPair;
import com.google.common.graph.Network;
import com.google.common.graph.ValueGraph;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;
import com.google.firebase.sessions.SessionEvents;
import com.monetization.ads.exo.offline.c;
import com.monetization.ads.exo.offline.e;
import com.yandex.div.core.view2.divs.widgets.DivPagerView;
import com.yandex.div.internal.widget.indicator.IndicatorsStripDrawer;
import com.yandex.div.internal.widget.indicator.PagerIndicatorView;
import com.yandex.mobile.ads.impl.uj1;
import com.yandex.mobile.ads.impl.xk;
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback;
import io.appmetrica.analytics.impl.B2;
import io.appmetrica.analytics.impl.M5;
import io.appmetrica.analytics.impl.d2;
import io.appmetrica.analytics.location.impl.u;
import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;
import java.util.ArrayList;
import java.util.Objects;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class b implements TextFieldState.NotifyImeListener, ObserverHandle, SynchronizationGuard.CriticalSection, AccessibilityViewCommand, Function, ComponentFactory, Deferred.DeferredHandler, SuccessContinuation, Transformer, uj1.b, xk.a_2, DivPagerView.OnItemsUpdatedCallback, FunctionWithThrowable, ActivationBarrierCallback, EventListener.Factory {
    // Selects which wrapped callback this instance stands for.
    public final int b;
    // The object the selected callback acts on.
    public final Object c_3;

    /**
     * Sets up the OkHttp listener-factory case, so c returns EventListener.a.
     */
    public b() {
        this.b = 21;
        this.c_3 = EventListener.a;
    }

    public b(Object obj, int i) {
        this.b = i;
        this.c_3 = obj;
    }

    /**
     * Forwards the three longs unchanged to e.a along with the stored object.
     */
    public final void a(long j, long j2, long j3) {
        e.a((e) this.c_3, j, j2, j3);
    }

    /**
     * Forwards the arguments unchanged to c.b along with the stored object.
     */
    public final void a(uj1 uj1Var, int i) {
        c.b((c) this.c_3, uj1Var, i);
    }

    /**
     * Unregisters the stored observer by replacing SnapshotKt.h with a filtered copy rather than
     * editing the existing list.
     */
    public final void a() {
        Function2 observer = (Function2) this.c_3;
        // Reading and reassigning the list under one lock keeps another change made under the same
        // lock from being lost between the two steps.
        synchronized (SnapshotKt.c) {
            Iterable h = (Iterable) SnapshotKt.h;
            boolean removed = false;
            // Sizes the copy from h's size when h is a Collection, otherwise for 10 elements.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(h, 10));
            // Copies the observers, leaving out the first one equal to this observer.
            for (Object obj : h) {
                boolean keep = true;
                // Only the first equal entry is dropped, so an observer registered twice keeps one
                // registration.
                if (!removed && Intrinsics.areEqual(obj, observer)) {
                    removed = true;
                    keep = false;
                }
                if (keep) {
                    arrayList.add(obj);
                }
            }
            SnapshotKt.h = arrayList;
        }
    }

    public final Object apply(Object obj) {
        switch (this.b) {
            // Tags 7, 8, 14 and 18 each pick a branch, and any other tag falls to the default
            // LocationManager branch.
            case 7:
                return ((Network) this.c_3).h(obj);
            case 8:
                EndpointPair endpointPair = (EndpointPair) obj;
                Object nodeU = endpointPair.b;
                Object nodeV = endpointPair.c;
                Object value = ((ValueGraph) this.c_3).f(nodeU, nodeV);
                // Throws NullPointerException when the graph has no value for this pair, rather
                // than returning null.
                Objects.requireNonNull(value);
                return value;
            case 14:
                SessionEvent sessionEvent = (SessionEvent) obj;
                EventGDTLogger eventGDTLogger = (EventGDTLogger) this.c_3;
                // getClass() here throws if the logger is null before any work is done.
                eventGDTLogger.getClass();
                String encoded = SessionEvents.b.b(sessionEvent);
                Log.d("EventGDTLogger", "Session Event: ".concat(encoded));
                // The encoded text is both logged at debug level and returned as bytes in the
                // Charsets.a charset.
                byte[] bytes = encoded.getBytes(Charsets.a);
                return bytes;
            case 18:
                return B2.c((d2) this.c_3, (UsageStatsManager) obj);
            default:
                return u.a((u) this.c_3, (LocationManager) obj);
        }
    }

    /**
     * Accessibility click on the drag handle: returns false, leaving the click unhandled, when g
     * is off, otherwise moves the sheet and reports it handled.
     */
    public final boolean b(View view) {
        int i = BottomSheetDragHandleView.i;
        BottomSheetDragHandleView bottomSheetDragHandleView = (BottomSheetDragHandleView) this.c_3;
        if (!bottomSheetDragHandleView.g) {
            return false;
        }
        BottomSheetBehavior bottomSheetBehavior = bottomSheetDragHandleView.e;
        boolean canHalfExpand = !bottomSheetBehavior.c;
        int currentState = bottomSheetBehavior.M;
        // Uses the BottomSheetBehavior states 3 (expanded), 4 (collapsed) and 6 (half-expanded).
        // For example, when collapsed (4) and c is false, the sheet goes to 6. When expanded (3)
        // and c is true, it goes to 4. From any other state, h chooses between expanded and
        // collapsed.
        int targetState = currentState == 4 ? canHalfExpand ? 6 : 3 : currentState == 3 ? canHalfExpand ? 6 : 4 : bottomSheetDragHandleView.h ? 3 : 4;
        bottomSheetBehavior.a(targetState);
        return true;
    }

    /**
     * Ignores the call and returns the same stored listener, so every call shares one listener
     * instance.
     */
    public final EventListener c(Call call) {
        byte[] emptyBytes = Util.a;
        EventListener eventListener = (EventListener) this.c_3;
        return eventListener;
    }

    public final Object d(ComponentContainer componentContainer) {
        switch (this.b) {
            // Tag 9 hands back the stored object itself as the component, without reading the
            // container.
            case 9:
                return this.c_3;
            default:
                return RemoteConfigRegistrar.a((Qualified) this.c_3, componentContainer);
        }
    }

    /**
     * Redraws the indicator only once a strip drawer exists, and does nothing while it is null.
     */
    public final void e() {
        int i = PagerIndicatorView.f;
        PagerIndicatorView pagerIndicatorView = (PagerIndicatorView) this.c_3;
        IndicatorsStripDrawer stripDrawer = pagerIndicatorView.b;
        if (stripDrawer != null) {
            pagerIndicatorView.a(stripDrawer);
        }
    }

    public final Object execute() {
        // Runs as a SynchronizationGuard critical section. The tag picks the store query or the
        // upload step to perform.
        switch (this.b) {
            case 2:
                return ((ClientHealthMetricsStore) this.c_3).d();
            case 3:
                return ((EventStore) this.c_3).u();
            case 4:
                ((Uploader) this.c_3).i.a();
                return null;
            default:
                WorkInitializer workInitializer = (WorkInitializer) this.c_3;
                // Calls c.a with 1 for each transport context that b.J() returns.
                for (TransportContext transportContext : (Iterable<TransportContext>) workInitializer.b.J()) {
                    workInitializer.c.a(transportContext, 1);
                }
                return null;
        }
    }

    /**
     * Discards the ConfigContainer result and continues with the stored fetch response as an
     * already completed task.
     */
    public final Task h(Object obj) {
        ConfigContainer configContainer = (ConfigContainer) obj;
        int[] backoffTable = ConfigFetchHandler.k;
        return Tasks.forResult((ConfigFetchHandler.FetchResponse) this.c_3);
    }

    public final void j(Provider provider) {
        switch (this.b) {
            case 10:
                CrashlyticsNativeComponentDeferredProxy crashlyticsNativeComponentDeferredProxy = (CrashlyticsNativeComponentDeferredProxy) this.c_3;
                crashlyticsNativeComponentDeferredProxy.getClass();
                Logger logger = Logger.b;
                logger.b("Crashlytics native component now available.", null);
                // The native component is read from the provider only when this handler runs, and
                // is then stored through b.set.
                Object obj = provider.get();
                CrashlyticsNativeComponent crashlyticsNativeComponent = (CrashlyticsNativeComponent) obj;
                crashlyticsNativeComponentDeferredProxy.b.set(crashlyticsNativeComponent);
                return;
            default:
                ((FirebaseRemoteConfigInterop) provider.get()).a((CrashlyticsRemoteConfigListener) this.c_3);
                Logger logger2 = Logger.b;
                logger2.b("Registering RemoteConfig Rollouts subscriber", null);
                return;
        }
    }

    /**
     * After the activation barrier wait ends, passes the stored object to M5.a.
     */
    public final void onWaitFinished() {
        M5.a((M5) this.c_3);
    }
}
