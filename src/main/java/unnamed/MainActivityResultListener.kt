/*
 * Forwards ImagePicker results to MainActivity: a picked file goes to its presenter's decodeImage,
 * an error only has its stack trace printed, and a cancel does nothing.
 */
package unnamed

import com.zenvorix.qrcodereader.ui.activity.MainActivity
import java.io.File

/**
 * The image picked on the home screen goes to its presenter to be decoded.
 */
class MainActivityResultListener(private val activity: MainActivity) : ImagePicker.Callbacks {
    override fun onImagePicked(imageFile: File) {
        activity.presenter.decodeImage(imageFile)
    }

    override fun onImagePickerError(e: Exception) {
        e.printStackTrace()
    }

    override fun onCanceled() {
    }
}
