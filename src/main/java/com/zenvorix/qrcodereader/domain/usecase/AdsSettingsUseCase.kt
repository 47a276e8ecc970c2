/*
 * Lets the user reopen the ads consent choice: running it asks the repository for the consent
 * form, and BaseUseCase returns the outcome as a Result.
 */
package com.zenvorix.qrcodereader.domain.usecase

import kotlinx.coroutines.CoroutineDispatcher
import unnamed.AdRepository
import unnamed.BaseUseCase

class AdsSettingsUseCase(
    private val repository: AdRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<Unit, Unit>(dispatcher) {

    override suspend fun execute(params: Unit) {
        repository.requestConsentForm()
    }
}
