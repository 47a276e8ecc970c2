/*
 * Streams the stored theme from the preference repository as Results. Because it returns a Flow
 * and not a single value, subscribers also see every later theme change.
 */
package com.zenvorix.qrcodereader.domain.usecase

import com.zenvorix.qrcodereader.model.result.Result
import com.zenvorix.qrcodereader.model.theme.Theme
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import unnamed.FlowUseCase
import unnamed.PreferenceRepository

class ObserveCurrentThemeUseCase(
    private val preferenceRepository: PreferenceRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, Theme>(dispatcher) {

    override fun execute(params: Unit): Flow<Result<Theme>> = preferenceRepository.getObservableCurrentTheme()
}
