/*
 * Base for the application class that owns the app-wide object graph. A component manager holds a
 * supplier that builds DaggerAppComponent around this application; the manager creates it on first
 * request and caches it. onCreate injects the app before the superclass runs, so App.onCreate sees
 * its dependencies once its super call returns.
 */
package com.zenvorix.qrcodereader;

import androidx.multidex.MultiDexApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.AppInjector;

public abstract class Hilt_App extends MultiDexApplication implements GeneratedComponentManager<Object> {
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            // Runs only when the manager first needs the component; the module wraps this
            // application so factories can get its Context.
            return DaggerAppComponent.builder().setApplicationContextModule(new ApplicationContextModule(Hilt_App.this)).buildApplicationComponent();
        }
    });

    public final ApplicationComponentManager getComponentManager() {
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Injection happens before MultiDexApplication.onCreate, so anything that runs later in
     * onCreate already has its dependencies.
     */
    @Override
    public void onCreate() {
        ((AppInjector) generatedComponent()).injectApp((App) UnsafeCasts.unsafeCast(this));
        super.onCreate();
    }
}
