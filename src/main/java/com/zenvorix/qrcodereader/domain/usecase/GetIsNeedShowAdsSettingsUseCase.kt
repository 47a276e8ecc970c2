/*
 * Tells whether an ads-settings entry should be offered; with ConsentManager it is true where the
 * request location is in the EEA or unknown.
 */
package com.zenvorix.qrcodereader.domain.usecase

import kotlinx.coroutines.CoroutineDispatcher
import unnamed.AdRepository
import unnamed.BaseUseCase

class GetIsNeedShowAdsSettingsUseCase(
    private val repository: AdRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<Unit, Boolean>(dispatcher) {

    override suspend fun execute(params: Unit): Boolean = repository.isNeedShowAdsSettings()
}
