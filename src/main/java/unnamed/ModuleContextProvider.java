package unnamed;

import android.content.Context;

public final class ModuleContextProvider {
    private ModuleContextProvider() {
    }

    public static Context provide(AppContextModule module) {
        return module.getApplicationContext();
    }
}
