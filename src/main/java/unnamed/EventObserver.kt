/*
 * getContentIfNotHandled yields the content only on its first read, so a later delivery of the
 * same Event, such as a LiveData redelivery to a new observer, calls nothing.
 */
package unnamed

import androidx.lifecycle.Observer
import com.zenvorix.qrcodereader.model.result.Event

/**
 * Observes Events and hands each content to [onEventUnhandledContent] once.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        value.getContentIfNotHandled()?.let(onEventUnhandledContent)
    }
}
