/*
 * A function object of SettingsAdapter's (SettingsItem) -> Unit type that passes each tapped item,
 * together with its activity, to SettingsActivity.handleSettingsItemClick.
 */
package unnamed

import com.zenvorix.qrcodereader.model.settings.SettingsItem
import com.zenvorix.qrcodereader.ui.activity.SettingsActivity

/**
 * Hands a tapped settings item to the settings screen.
 */
class SettingsItemClickListener(private val settingsActivity: SettingsActivity) : (SettingsItem) -> Unit {
    override fun invoke(settingsItem: SettingsItem) {
        SettingsActivity.handleSettingsItemClick(settingsActivity, settingsItem)
    }
}
