/*
 * Passes the chosen ConsentStatus to AdRepository.setNewConsentStatus on the given dispatcher
 * through BaseUseCase.
 */
package unnamed

import com.google.ads.consent.ConsentStatus
import kotlinx.coroutines.CoroutineDispatcher

class SetNewConsentStatusUseCase(
    private val repository: AdRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<ConsentStatus, Unit>(dispatcher) {

    override suspend fun execute(params: ConsentStatus) {
        repository.setNewConsentStatus(params)
    }
}
