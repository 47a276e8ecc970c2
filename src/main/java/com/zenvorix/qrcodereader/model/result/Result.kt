/*
 * Models an operation's state as success with data, failure with an exception, or still loading.
 */
package com.zenvorix.qrcodereader.model.result

sealed class Result<out R> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()
    object Loading : Result<Nothing>()
}
