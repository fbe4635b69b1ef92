/*
 * Builds the singleton component lazily, on first request, and injects the Application subclass
 * once in onCreate, before the superclass's onCreate runs.
 */
package com.galrovio.tmdb;

import androidx.multidex.MultiDexApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_Application extends MultiDexApplication implements GeneratedComponentManagerHolder {
    /**
     * The supplier runs only when the manager first needs the component. It passes this
     * application to ApplicationContextModule so that bindings can reach the application context.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public final Object get() {
            return new DaggerApplication_HiltComponents_SingletonC.SingletonCImpl(
                    new ApplicationContextModule(Hilt_Application.this));
        }
    });

    @Override
    public final ApplicationComponentManager componentManager() {
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    public boolean injected = false;

    @Override
    public void onCreate() {
        // The flag limits injection to a single pass if onCreate is entered again.
        if (!injected) {
            injected = true;
            ((Application_GeneratedInjector) generatedComponent()).injectApplication((Application) this);
        }
        super.onCreate();
    }
}
