/*
 * Reads ScanResultManager.barcode on the dispatcher through BaseUseCase; the value is null while
 * no code is stored, or after ScanQRHelper clears it.
 */
package unnamed

import com.google.mlkit.vision.barcode.common.Barcode
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The stored code, for the result screen.
 */
class GetScanResultDataUseCase(
    private val scanResultManager: ScanResultManager,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<Unit, Barcode?>(dispatcher) {

    override suspend fun execute(params: Unit): Barcode? = scanResultManager.barcode
}
