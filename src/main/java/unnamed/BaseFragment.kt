/*
 * Gives the app's fragments a view-model factory from a fragment component built under their
 * AppActivity's component.
 */
package unnamed

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zenvorix.qrcodereader.presentation.AppActivity

/**
 * The app's fragments: their view models come from the application component.
 */
abstract class BaseFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {
    /**
     * Evaluated on every read, and each read builds a new fragment component. The fragment must be
     * hosted by AppActivity, or the cast in viewModelFactory throws.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory()
}

/**
 * The view-model factory of this fragment's component, under its AppActivity's component.
 */
fun Fragment.viewModelFactory(): ViewModelProvider.Factory =
    (requireActivity() as AppActivity).activityComponent.getFragmentComponentBuilder()
        .setFragment(this).build().getViewModelFactories().fromFragment(this)
