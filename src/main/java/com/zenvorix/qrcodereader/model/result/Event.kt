/*
 * Lets LiveData carry one-shot actions, so a value delivered again to a new observer is not acted
 * on twice.
 */
package com.zenvorix.qrcodereader.model.result

/**
 * A value for a one-shot action: its content is handed out once, to the first reader.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /**
     * The first call sets the flag and returns the content; every later call returns null.
     */
    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    fun peekContent(): T = content
}
