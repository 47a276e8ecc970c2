/*
 * Puts a found code into the shared ScanResultManager, replacing any earlier one, for the result
 * screen to read.
 */
package unnamed

import com.google.mlkit.vision.barcode.common.Barcode
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Stores a found code for the result screen.
 */
class StartUseCase(
    private val scanResultManager: ScanResultManager,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<Barcode, Unit>(dispatcher) {

    override suspend fun execute(params: Barcode) {
        scanResultManager.barcode = params
    }
}
