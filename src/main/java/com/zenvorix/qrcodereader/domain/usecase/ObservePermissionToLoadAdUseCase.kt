/*
 * Exposes the repository's permission to load personalized ads as a stream of Results. With
 * ConsentManager, nothing is emitted until refresh has run.
 */
package com.zenvorix.qrcodereader.domain.usecase

import com.zenvorix.qrcodereader.model.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import unnamed.AdRepository
import unnamed.FlowUseCase

class ObservePermissionToLoadAdUseCase(
    private val repository: AdRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, Boolean>(dispatcher) {

    override fun execute(params: Unit): Flow<Result<Boolean>> =
        repository.observePermissionToLoadAd().map { Result.Success(it) }
}
