/*
 * Lets the settings presenter render the category list, refresh one changed item, and bring up the
 * consent form.
 */
package unnamed

import com.zenvorix.qrcodereader.model.settings.SettingsCategory
import com.zenvorix.qrcodereader.model.settings.SettingsItem

/**
 * The classic settings screen as its presenter sees it.
 */
interface SettingsView {
    fun showSettings(settingsCategoriesList: List<SettingsCategory>)

    fun updateSettingsItem(changedSettingsItem: SettingsItem)

    fun loadConsentForm()
}
