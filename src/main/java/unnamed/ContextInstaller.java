/*
 * The single static call, install, hands the context to MultiDex.install, which must run before
 * any class from a secondary dex file is touched.
 */
package unnamed;

import android.content.Context;

import androidx.multidex.MultiDex;

/**
 * Prepares the application's context before anything else runs: installs the secondary dex
 * files where the platform does not load them itself.
 */
public final class ContextInstaller {
    private ContextInstaller() {
    }

    public static void install(Context context) {
        MultiDex.install(context);
    }
}
