/*
 * Each use case is run through invoke, so callers check the Result for Success instead of catching
 * exceptions.
 */
package unnamed

import com.zenvorix.qrcodereader.model.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Runs [execute] on the given dispatcher and wraps its outcome: the value as Result.Success, a
 * thrown exception as Result.Error.
 */
abstract class BaseUseCase<in P, R>(private val coroutineDispatcher: CoroutineDispatcher) {

    suspend operator fun invoke(params: P): Result<R> =
        try {
            // Both execute and the wrapping in Success run on the given dispatcher, and the caller
            // then resumes in its own context.
            withContext(coroutineDispatcher) {
                Result.Success(execute(params))
            }
        } catch (e: Exception) {
            Result.Error(e)
        }

    protected abstract suspend fun execute(params: P): R
}
