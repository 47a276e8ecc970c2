/*
 * Carries a label together with the text to place on the clipboard.
 */
package com.zenvorix.qrcodereader.model.clipboard

data class ClipboardParams(
    val label: String,
    val copiedText: String
)
