package unnamed;

import android.app.Application;

public final class ModuleApplicationProvider {
    private ModuleApplicationProvider() {
    }

    public static Application provide(AppContextModule module) {
        return (Application) module.getApplicationContext();
    }
}
