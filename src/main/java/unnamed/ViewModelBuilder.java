/*
 * Set the saved-state handle first, then build the view-model component.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;

public interface ViewModelBuilder {
    ViewModelBuilder setSavedStateHandle(SavedStateHandle savedStateHandle);

    ViewModelScopeComponent build();
}
