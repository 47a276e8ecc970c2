/*
 * onViewCreated builds both categories once and keeps the same item objects in settingsItems.
 * After that, updateItems only flips their isEnabled flags and pushes each item to the view. A
 * resume or a new consent choice re-reads the stored theme and the consent status.
 */
package unnamed

import android.content.Context
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.zenvorix.qrcodereader.R
import com.zenvorix.qrcodereader.domain.usecase.GetAvailableThemesUseCase
import com.zenvorix.qrcodereader.domain.usecase.ObserveCurrentThemeUseCase
import com.zenvorix.qrcodereader.domain.usecase.SetThemeUseCase
import com.zenvorix.qrcodereader.model.result.Result
import com.zenvorix.qrcodereader.model.result.successOr
import com.zenvorix.qrcodereader.model.settings.SettingsCategory
import com.zenvorix.qrcodereader.model.settings.SettingsItem
import com.zenvorix.qrcodereader.model.theme.Theme
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The classic settings: the theme (one item per available theme, the stored one enabled) and
 * personalized ads (enabled when the user chose them in the consent form).
 */
class SettingsPresenter(
    private val context: Context,
    private val setThemeUseCase: SetThemeUseCase,
    private val getAvailableThemesUseCase: GetAvailableThemesUseCase,
    private val observeCurrentThemeUseCase: ObserveCurrentThemeUseCase,
    private val consentInformation: ConsentInformation
) : BasePresenter<SettingsView, SettingsListener>() {

    /**
     * Empty until onViewCreated's coroutine finishes, so an earlier call to updateItems updates
     * nothing.
     */
    private var settingsItems = listOf<SettingsItem>()

    fun onViewCreated() {
        scope.launch {
            val currentTheme = currentTheme()
            // Each item's id is its theme's ordinal, which onSettingsItemClicked turns back into
            // the theme; a failed theme lookup leaves the category empty.
            val themeItems = getAvailableThemesUseCase(Unit).successOr(emptyList())
                .map { SettingsItem(it.ordinal, context.getString(themeLabel(it)), it == currentTheme) }
            val adsItem = SettingsItem(ADS_ITEM_ID, context.getString(R.string.personalized_ads), isPersonalized())
            settingsItems = themeItems + adsItem
            // The ArrayList copies share item objects with settingsItems, so later isEnabled
            // changes reach the categories on screen.
            view?.showSettings(listOf(
                SettingsCategory(context.getString(R.string.theme_category), ArrayList(themeItems)),
                SettingsCategory(context.getString(R.string.ads_category), arrayListOf(adsItem))
            ))
        }
    }

    fun onViewResumed() {
        scope.launch { updateItems(currentTheme()) }
    }

    /**
     * A theme item stores its theme; the ads item opens the consent form.
     */
    fun onSettingsItemClicked(settingsItem: SettingsItem) {
        if (settingsItem.id == ADS_ITEM_ID) {
            view?.loadConsentForm()
            return
        }
        // Theme.values()[id] undoes ordinal, so id 2 gives the third declared constant.
        val theme = Theme.values()[settingsItem.id]
        scope.launch {
            // The store call completes before updateItems marks the clicked theme.
            setThemeUseCase(theme)
            updateItems(theme)
        }
    }

    /**
     * The consent form was closed with a new choice.
     */
    fun onConsentStatusSelected(consentStatus: ConsentStatus) {
        // Written before the refresh, so isPersonalized in updateItems reads the new status.
        consentInformation.consentStatus = consentStatus
        scope.launch { updateItems(currentTheme()) }
    }

    /**
     * Skips non-Success emissions and suspends until the first Success, whose theme is returned.
     * If the flow ends without one, first throws NoSuchElementException.
     */
    private suspend fun currentTheme(): Theme =
        observeCurrentThemeUseCase(Unit).first { it is Result.Success }.successOr(Theme.SYSTEM)

    private fun isPersonalized() = consentInformation.consentStatus == ConsentStatus.PERSONALIZED

    private fun updateItems(theme: Theme) {
        for (item in settingsItems) {
            // For example, with theme DARK only the item whose id equals DARK.ordinal is enabled,
            // and the ads item follows the consent status.
            item.isEnabled = if (item.id == ADS_ITEM_ID) isPersonalized() else item.id == theme.ordinal
            view?.updateSettingsItem(item)
        }
    }

    private fun themeLabel(theme: Theme) = when (theme) {
        Theme.LIGHT -> R.string.theme_light
        Theme.DARK -> R.string.theme_dark
        Theme.BATTERY_SAVER -> R.string.theme_battery
        Theme.SYSTEM -> R.string.theme_system
    }

    companion object {
        /**
         * themeLabel's when lists four constants with no else, so theme ids run from 0 to 3 and
         * never reach 100.
         */
        private const val ADS_ITEM_ID = 100
    }
}
