/*
 * Runs on the given dispatcher through BaseUseCase. Because barcode is @Volatile, readers on other
 * threads see the null at once.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Forgets the stored code when a camera scan starts, so the result screen it opens can only show
 * what this scan found.
 */
class ScanQRHelper(
    private val scanResultManager: ScanResultManager,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<Unit, Unit>(dispatcher) {

    override suspend fun execute(params: Unit) {
        scanResultManager.barcode = null
    }
}
