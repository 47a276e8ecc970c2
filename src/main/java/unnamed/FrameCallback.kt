/*
 * One parameterless callback: the header calls it, and the implementer decides what going back
 * does.
 */
package unnamed

/**
 * The back button of the settings header (SettingsFrame).
 */
interface FrameCallback {
    fun onBackClicked()
}
