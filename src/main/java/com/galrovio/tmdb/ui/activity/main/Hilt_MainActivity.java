/*
 * Base activity for MainActivity that connects it to Hilt. A context-available listener injects
 * MainActivity's fields exactly once through the activity component. That component is reached
 * through an ActivityComponentManager, created lazily and shared by generatedComponent and
 * componentManager. The default ViewModel factory is wrapped so Hilt view models resolve here.
 * onCreate sets up saved-state holders, and onDestroy clears them.
 */
package com.galrovio.tmdb.ui.activity.main;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_MainActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so a manager published under the lock is seen fully built by threads that read it
     * without locking.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Guards against a second injection if the context-available callback is delivered again to
     * the same instance.
     */
    public boolean injected = false;

    public Hilt_MainActivity() {
        // ComponentActivity dispatches this listener during super.onCreate, so fields are injected
        // before any subclass onCreate code after that call.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public final void onContextAvailable(Context context) {
                Hilt_MainActivity hilt_MainActivity = Hilt_MainActivity.this;
                if (!hilt_MainActivity.injected) {
                    hilt_MainActivity.injected = true;
                    ((MainActivity_GeneratedInjector) hilt_MainActivity.generatedComponent()).injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(hilt_MainActivity));
                }
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory: Hilt view models are created through the component, and
        // other view models fall back to the wrapped default.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the first check avoids the lock once the manager exists, and the
        // second stops two racing threads from each building one.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Saved state handling is set up only when the application hosts the generated Hilt
        // component; a holder kept across recreation keeps its existing extras.
        if (getApplication() instanceof GeneratedComponentManager) {
            getComponentManager().initSavedStateHandleHolders();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the extras on destroy so the holder keeps no reference to them afterwards.
        if (this.componentManager != null) {
            this.componentManager.clearSavedStateHandleHolders();
        }
    }
}
