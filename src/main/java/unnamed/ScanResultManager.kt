/*
 * decodeImage and decodeFrame each wrap their input as an InputImage and share decode. A frame is
 * described by its own width, height and rotation plus the configured format. Neither function
 * writes barcode; ScanQRHelper clears it and GetScanResultDataUseCase reads it.
 */
package unnamed

import android.content.Context
import android.net.Uri
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import io.fotoapparat.preview.Frame
import kotlinx.coroutines.tasks.await

/**
 * Decodes picked images and camera frames with the scanner and holds the last found code that
 * was stored ([barcode]). The scanner works on the caller's thread: call the decode functions off
 * the main thread (the use cases run them on their dispatcher).
 */
class ScanResultManager(
    private val scanner: BarcodeScanner,
    private val scanConfig: ScanConfig,
    private val context: Context
) {

    /** The code the result screen shows; null until one is stored. */
    @Volatile
    var barcode: Barcode? = null

    /**
     * The first code in the image behind [uri] (content:// or file://, e.g. Uri.fromFile(file)),
     * or null when it holds none. Throws IOException when the uri is no readable image.
     */
    suspend fun decodeImage(uri: Uri): Barcode? = decode(InputImage.fromFilePath(context, uri))

    /** The first code in a camera frame, or null. */
    suspend fun decodeFrame(frame: Frame): Barcode? = decode(
        InputImage.fromByteArray(frame.image, frame.size.width, frame.size.height, frame.rotation, scanConfig.frameFormat)
    )

    /**
     * process returns a Task, and await suspends until it finishes and rethrows its failure.
     * firstOrNull turns an empty code list into null, and with two codes in view the first one in
     * the scanner's list wins.
     */
    private suspend fun decode(image: InputImage): Barcode? = scanner.process(image).await().firstOrNull()
}
