/*
 * Application entry point that publishes itself and a FirebaseAnalytics handle through static
 * fields on a nested Companion, so other code can reach them without a Context. attachBaseContext
 * runs ContextInstaller once the base context is attached. onCreate first lets the superclass
 * inject dependencies, then starts Firebase and stores both statics. Reads through Companion fail
 * until onCreate has finished.
 */
package com.zenvorix.qrcodereader;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ContextInstaller;

public final class App extends Hilt_App {
    public static FirebaseAnalytics analytics;
    public static App instance;
    public static final Companion Companion = new Companion(null);

    @Override
    public void attachBaseContext(Context base) {
        Intrinsics.checkNotNullParameter(base, "base");
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext so the base context is already set on this
        // application when the installer receives it.
        ContextInstaller.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Firebase must be initialized before FirebaseAnalytics.getInstance on the next lines can
        // return an analytics handle for this app.
        FirebaseApp.initializeApp(this);
        // Stored before analytics is fetched, so getInstance works even if the analytics lookup
        // later fails.
        Companion.setInstance(this);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(this)");
        Companion.setAnalytics(firebaseAnalytics);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        public final App getInstance() {
            return requireInstance();
        }

        /**
         * Both getInstance and this method read the same static field; it stays null until
         * onCreate has called setInstance.
         */
        public final App requireInstance() {
            App app = App.instance;
            if (app != null) {
                return app;
            }
            // Throws Kotlin's UninitializedPropertyAccessException, so the return below is never
            // reached.
            Intrinsics.throwUninitializedPropertyAccessException("mInstance");
            return null;
        }

        public final void setInstance(App app) {
            Intrinsics.checkNotNullParameter(app, "<set-?>");
            App.instance = app;
        }

        public final void setAnalytics(FirebaseAnalytics firebaseAnalytics) {
            Intrinsics.checkNotNullParameter(firebaseAnalytics, "<set-?>");
            App.analytics = firebaseAnalytics;
        }
    }
}
