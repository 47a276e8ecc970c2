/*
 * One component serves several fragment types. Each inject method fills the dependencies of one
 * fragment class, and getViewModelFactories hands out the activity's InternalFactory for building
 * view models.
 */
package unnamed;

import com.zenvorix.qrcodereader.presentation.scanqr.ScanQRFragment;
import com.zenvorix.qrcodereader.presentation.scanresult.ScanResultFragment;
import com.zenvorix.qrcodereader.presentation.settings.SettingsFragment;
import com.zenvorix.qrcodereader.presentation.start.StartFragment;

/**
 * A fragment's component: the view-model factories of its activity, and the fragment injectors.
 */
public abstract class FragmentScopeComponent {
    public abstract ViewModelFactories.InternalFactory getViewModelFactories();

    public abstract void injectScanQRFragment(ScanQRFragment scanQRFragment);

    public abstract void injectStartFragment(StartFragment startFragment);

    /**
     * ThemeDialogFragment is injected through the method named injectBottomSheet.
     */
    public abstract void injectBottomSheet(ThemeDialogFragment themeDialogFragment);

    public abstract void injectSettingsFragment(SettingsFragment settingsFragment);

    public abstract void injectScanResultFragment(ScanResultFragment scanResultFragment);
}
