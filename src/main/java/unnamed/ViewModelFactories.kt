/*
 * Produces a ViewModelProvider.Factory per activity or fragment that sends listed view model
 * classes to a freshly built component and all others to SavedStateViewModelFactory. The owner's
 * default arguments come from the activity's intent extras or from the fragment's arguments.
 */
package unnamed

import android.app.Application
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner

object ViewModelFactories {

    /**
     * Creates the component's view models (those named in [keys]) with a SavedStateHandle of their
     * owner; any other view model comes from the default saved-state factory.
     */
    class InternalFactory(
        private val application: Application,
        private val keys: Set<String>,
        private val viewModelBuilder: ViewModelBuilder
    ) {
        fun fromActivity(activity: ComponentActivity): ViewModelProvider.Factory =
            create(activity, activity.intent?.extras)

        fun fromFragment(fragment: Fragment): ViewModelProvider.Factory = create(fragment, fragment.arguments)

        /**
         * A new delegate and a new factory are made on every call, each tied to that owner's
         * saved-state registry.
         */
        private fun create(owner: SavedStateRegistryOwner, defaultArgs: Bundle?): ViewModelProvider.Factory {
            val delegate = SavedStateViewModelFactory(application, owner, defaultArgs)
            return object : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                    if (modelClass.name in keys) {
                        @Suppress("UNCHECKED_CAST")
                        viewModelBuilder.setSavedStateHandle(handle).build().viewModelProviders.getValue(modelClass.name).get() as T
                    } else {
                        // The delegate works with the same owner and default arguments as the
                        // component branch.
                        delegate.create(modelClass)
                    }
            }
        }
    }
}
