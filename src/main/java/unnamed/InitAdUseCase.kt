/*
 * Wraps the ad repository's initialize call as a use case that takes and returns Unit, handing the
 * dispatcher to BaseUseCase.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

class InitAdUseCase(
        val repository: AdRepository,
        dispatcher: CoroutineDispatcher
) : BaseUseCase<Unit, Unit>(dispatcher) {
    override suspend fun execute(params: Unit) {
        repository.initialize()
    }
}
