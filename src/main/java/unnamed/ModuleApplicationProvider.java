/*
 * Returns the Application held by Hilt's ApplicationContextModule by calling the module's static
 * provideApplication factory method.
 */
package unnamed;

import android.app.Application;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;

public final class ModuleApplicationProvider {
    private ModuleApplicationProvider() {
    }

    public static Application provide(ApplicationContextModule module) {
        return ApplicationContextModule_ProvideApplicationFactory.provideApplication(module);
    }
}
