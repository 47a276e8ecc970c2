package com.zenvorix.qrcodereader.model.result

/**
 * The data of a Success, else the fallback.
 */
fun <T> Result<T>.successOr(fallback: T): T = (this as? Result.Success<T>)?.data ?: fallback
