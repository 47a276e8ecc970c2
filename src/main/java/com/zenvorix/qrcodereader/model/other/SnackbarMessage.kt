/*
 * Describes a snackbar: a message by id or text, an optional action, and a duration that defaults
 * to short.
 */
package com.zenvorix.qrcodereader.model.other

import com.google.android.material.snackbar.Snackbar

data class SnackbarMessage(
    val messageId: Int? = null,
    val message: String? = null,
    val actionId: Int? = null,
    val duration: Int = Snackbar.LENGTH_SHORT,
    val requestChangeId: String? = null
)
