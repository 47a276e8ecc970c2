/*
 * invoke wraps the flow twice. catch turns any exception thrown while execute's flow is collected
 * into one final Result.Error that carries it as its cause, and flowOn moves that upstream onto
 * the dispatcher. execute itself runs at invoke time on the caller's thread.
 */
package unnamed

import com.zenvorix.qrcodereader.model.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/**
 * Like BaseUseCase for a stream: [execute]'s flow runs on the given dispatcher, and a failure
 * ends it with a Result.Error.
 */
abstract class FlowUseCase<in P, R>(private val coroutineDispatcher: CoroutineDispatcher) {

    operator fun invoke(params: P): Flow<Result<R>> =
        execute(params)
            .catch { e -> emit(Result.Error(Exception(e))) }
            .flowOn(coroutineDispatcher)

    protected abstract fun execute(params: P): Flow<Result<R>>
}
