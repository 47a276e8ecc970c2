package unnamed

/**
 * The classic settings screen's navigator; its presenter acts through the view alone.
 */
interface SettingsListener
