/*
 * Outside intents go through navigator and results go through view, and either one may be null. A
 * null navigator skips the intent, and a null view drops a decoded result. Image decoding runs in
 * scope and ends with showScanResult.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.zenvorix.qrcodereader.model.barcode.DetectedBarcode
import com.zenvorix.qrcodereader.model.result.successOr
import kotlinx.coroutines.launch
import java.io.File

/**
 * The classic home screen: rating and feedback, and the code in a picked image.
 */
class MainPresenter(private val startRepository: StartRepository) : BasePresenter<MainView, ActivityListener>() {

    /**
     * Opens this app's store page; where no store app handles it, the same page on the web.
     */
    fun rateApp() {
        val navigator = navigator ?: return
        val packageName = navigator.getPackageName()
        try {
            navigator.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            navigator.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    fun sendFeedback() {
        // ACTION_SENDTO with a mailto: uri offers only e-mail apps.
        navigator?.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$FEEDBACK_ADDRESS")))
    }

    /**
     * A code found in the image opens the result; an image without one, or no image, changes
     * nothing.
     */
    fun decodeImage(imageFile: File) {
        scope.launch {
            // successOr(null) merges failure with finding no code, so a file the scanner cannot
            // read and an image without a code both end the coroutine here.
            val barcode = startRepository(Uri.fromFile(imageFile)).successOr(null) ?: return@launch
            view?.showScanResult(DetectedBarcode(barcode.valueType, barcode.displayValue.orEmpty()))
        }
    }

    companion object {
        private const val FEEDBACK_ADDRESS = "feedback@example.com"
    }
}
