/*
 * SetThemeUseCase stores these values, and AppActivity.applyTheme maps each one to a night mode.
 */
package com.zenvorix.qrcodereader.model.theme

/**
 * The app's themes; SYSTEM follows the platform setting (API 29+), BATTERY_SAVER the power saver.
 */
enum class Theme {
    LIGHT,
    DARK,
    BATTERY_SAVER,
    SYSTEM
}
