/*
 * Groups settings items under a category name; the item list can be replaced.
 */
package com.zenvorix.qrcodereader.model.settings

data class SettingsCategory constructor(val name: String, var settingsItems: ArrayList<SettingsItem>)
