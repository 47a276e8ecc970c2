/*
 * Returns the settings view model's fully qualified class name as a fixed string key.
 */
package unnamed;

public final class SettingsViewModelKey {
    private SettingsViewModelKey() {
    }

    public static String provide() {
        return "com.zenvorix.qrcodereader.presentation.settings.SettingsViewModel";
    }
}
