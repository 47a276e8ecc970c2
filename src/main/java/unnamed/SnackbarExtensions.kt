/*
 * Resolves each message's text, preferring its string resource over its raw text, and shows it in
 * a Snackbar on the given view.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.google.android.material.snackbar.Snackbar
import com.zenvorix.qrcodereader.model.other.SnackbarMessage
import com.zenvorix.qrcodereader.model.result.Event

/**
 * Shows each snackbar message of [snackbarEvent] once on [view], while the view's lifecycle
 * owner is active.
 */
fun setupSnackbar(snackbarEvent: LiveData<Event<SnackbarMessage>>, view: View) {
    // The view must already be attached under a lifecycle owner, or the non-null assertion throws.
    snackbarEvent.observe(view.findViewTreeLifecycleOwner()!!, EventObserver { message ->
        val text = message.messageId?.let(view.context::getString) ?: message.message ?: return@EventObserver
        Snackbar.make(view, text, message.duration).show()
    })
}
