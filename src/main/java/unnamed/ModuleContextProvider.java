/*
 * Returns the application Context held by Hilt's ApplicationContextModule by calling the module's
 * static provideContext factory method.
 */
package unnamed;

import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

public final class ModuleContextProvider {
    private ModuleContextProvider() {
    }

    public static Context provide(ApplicationContextModule module) {
        return ApplicationContextModule_ProvideContextFactory.provideContext(module);
    }
}
