/*
 * Builds a ViewModelFactories.InternalFactory from the application, the set of view-model key
 * strings and the ViewModelBuilder, passing all three unchanged.
 */
package unnamed;

import android.app.Application;

import java.util.Set;

public final class InternalFactoryCreator {
    private InternalFactoryCreator() {
    }

    public static ViewModelFactories.InternalFactory create(Application application, Set<String> keys, ViewModelBuilder viewModelBuilder) {
        return new ViewModelFactories.InternalFactory(application, keys, viewModelBuilder);
    }
}
