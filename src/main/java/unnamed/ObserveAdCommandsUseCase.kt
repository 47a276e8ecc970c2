/*
 * Streams AdRepository's ad commands and wraps each AdEvent in Result.Success. FlowUseCase runs
 * the stream on the dispatcher and ends it with a Result.Error on failure.
 */
package unnamed

import com.zenvorix.qrcodereader.model.ads.AdEvent
import com.zenvorix.qrcodereader.model.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveAdCommandsUseCase(
    private val repository: AdRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, AdEvent>(dispatcher) {

    override fun execute(params: Unit): Flow<Result<AdEvent>> =
        repository.observeAdCommands().map { Result.Success(it) }
}
