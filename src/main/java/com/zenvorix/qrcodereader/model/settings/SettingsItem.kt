/*
 * One setting with a numeric id, a display name and a mutable on/off flag.
 */
package com.zenvorix.qrcodereader.model.settings

data class SettingsItem constructor(val id: Int, val name: String, var isEnabled: Boolean)
