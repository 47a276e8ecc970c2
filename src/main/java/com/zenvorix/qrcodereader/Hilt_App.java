package com.zenvorix.qrcodereader;

import androidx.multidex.MultiDexApplication;

import unnamed.AppContextModule;
import unnamed.AppInjector;
import unnamed.Casts;
import unnamed.ComponentFactory;
import unnamed.ComponentHolder;
import unnamed.ComponentManager;

public abstract class Hilt_App extends MultiDexApplication implements ComponentHolder {
    /**
     * The factory builds the application component with this application as its context module.
     */
    public final ComponentManager componentManager = new ComponentManager(new ComponentFactory() {
        @Override
        public Object get() {
            return DaggerAppComponent.builder().setApplicationContextModule(new AppContextModule(Hilt_App.this)).buildApplicationComponent();
        }
    });

    public final ComponentManager getComponentManager() {
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        ((AppInjector) generatedComponent()).injectApp((App) Casts.unsafeCast(this));
        // Injection happens before the base onCreate, and therefore before App.onCreate continues
        // past its own super call.
        super.onCreate();
    }
}
