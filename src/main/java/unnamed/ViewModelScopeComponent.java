/*
 * Exposes view model providers keyed by class name, which the factory looks up using the requested
 * class's name.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

/**
 * One view model's component: a provider for each view model, keyed by its class name.
 */
public abstract class ViewModelScopeComponent {
    public abstract Map<String, Provider<ViewModel>> getViewModelProviders();
}
