/*
 * Calls AdRepository.restart on the given dispatcher through BaseUseCase; it takes Unit and
 * returns nothing.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

class RestartAdUseCase(
    private val repository: AdRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<Unit, Unit>(dispatcher) {

    override suspend fun execute(params: Unit) {
        repository.restart()
    }
}
