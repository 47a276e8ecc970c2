/*
 * Every entry is a parameterless event, so the implementer holds any state and performs the action
 * itself.
 */
package unnamed

/**
 * Taps on the classic home screen's menu (MainMenu).
 */
interface MainMenuCallback {
    fun onScanCameraClicked()

    fun onScanImageClicked()

    fun onRateClicked()

    fun onShareClicked()

    fun onFeedbackClicked()

    fun onSettingsClicked()

    fun onMoreAppsClicked()
}
