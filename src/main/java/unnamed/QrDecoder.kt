/*
 * Runs ScanResultManager.decodeFrame on the given dispatcher through BaseUseCase, keeping the
 * scanner off the main thread. The found code is returned but not stored.
 */
package unnamed

import com.google.mlkit.vision.barcode.common.Barcode
import io.fotoapparat.preview.Frame
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Decodes a camera frame: its first code, or null.
 */
class QrDecoder(
    private val scanResultManager: ScanResultManager,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<Frame, Barcode?>(dispatcher) {

    override suspend fun execute(params: Frame): Barcode? = scanResultManager.decodeFrame(params)
}
