/*
 * Wires the classic activities by hand. Each known activity type gets a newly built presenter,
 * assembled from the application component's getters and the dispatcher providers. Repositories
 * and use cases are created fresh on every call. The settings presenter reads and writes the theme
 * on the IO dispatcher but builds the theme list on the main dispatcher.
 */
package unnamed;

import android.app.Activity;

import com.zenvorix.qrcodereader.App;
import com.zenvorix.qrcodereader.DaggerAppComponent;
import com.zenvorix.qrcodereader.domain.usecase.GetAvailableThemesUseCase;
import com.zenvorix.qrcodereader.domain.usecase.ObserveCurrentThemeUseCase;
import com.zenvorix.qrcodereader.domain.usecase.SetThemeUseCase;
import com.zenvorix.qrcodereader.ui.activity.MainActivity;
import com.zenvorix.qrcodereader.ui.activity.ScanQrFromCameraActivity;
import com.zenvorix.qrcodereader.ui.activity.ScanResultActivity;
import com.zenvorix.qrcodereader.ui.activity.SettingsActivity;

/**
 * Sets up a classic activity before its onCreate goes on: creates its presenter with the
 * application component's singletons and sets its mPresenter.
 */
public final class ActivitySetup {
    private ActivitySetup() {
    }

    /**
     * Must be called before the activity uses mPresenter, because the presenter field is set only
     * here.
     */
    public static void setUp(Activity activity) {
        // The cast is needed because the getters used below belong to the generated
        // DaggerAppComponent. An application component of any other class makes this throw
        // ClassCastException.
        DaggerAppComponent component = (DaggerAppComponent) App.Companion.getInstance().generatedComponent();
        // The types are checked in turn, and the first match wins. An activity of any other type
        // is left untouched, and its mPresenter stays unset.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).mPresenter = new MainPresenter(new StartRepository(component.getScanResultManager(), DefaultDispatcherProvider.provide()));
        } else if (activity instanceof ScanQrFromCameraActivity) {
            ((ScanQrFromCameraActivity) activity).mPresenter = new ScanQrPresenter(new QrDecoder(component.getScanResultManager(), DefaultDispatcherProvider.provide()));
        } else if (activity instanceof ScanResultActivity) {
            ((ScanResultActivity) activity).mPresenter = new ScanResultPresenter();
        } else if (activity instanceof SettingsActivity) {
            ((SettingsActivity) activity).mPresenter = new SettingsPresenter(activity.getApplicationContext(),
                    new SetThemeUseCase(component.getPreferencesRepository(), IoDispatcherProvider.provide()),
                    new GetAvailableThemesUseCase(MainDispatcherProvider.provide()),
                    new ObserveCurrentThemeUseCase(component.getPreferencesRepository(), IoDispatcherProvider.provide()),
                    component.getConsentInformation());
        }
    }
}
