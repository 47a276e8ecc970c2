/*
 * AppActivity builds one of these in each onCreate. It uses the component to get itself injected
 * and to reach its view-model factories; fragments build their own components through it.
 */
package unnamed;

import com.zenvorix.qrcodereader.presentation.AppActivity;

/**
 * An activity's component: its view-model factories and its fragments' components.
 */
public abstract class ActivityScopeComponent {
    public abstract ViewModelFactories.InternalFactory getViewModelFactories();

    public abstract FragmentBuilder getFragmentComponentBuilder();

    public abstract void injectAppActivity(AppActivity appActivity);
}
