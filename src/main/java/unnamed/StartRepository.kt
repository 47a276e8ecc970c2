/*
 * Hands the picked image's Uri to ScanResultManager.decodeImage and returns its code unchanged,
 * passing the dispatcher through to BaseUseCase.
 */
package unnamed

import android.net.Uri
import com.google.mlkit.vision.barcode.common.Barcode
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Decodes a picked image: its first code, or null.
 */
class StartRepository(
    private val scanResultManager: ScanResultManager,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<Uri, Barcode?>(dispatcher) {

    override suspend fun execute(params: Uri): Barcode? = scanResultManager.decodeImage(params)
}
