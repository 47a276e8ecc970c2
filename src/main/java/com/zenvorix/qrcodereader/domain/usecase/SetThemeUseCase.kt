/*
 * Saves the theme the user picked through the preference repository; a failure there comes back as
 * Result.Error from BaseUseCase.
 */
package com.zenvorix.qrcodereader.domain.usecase

import com.zenvorix.qrcodereader.model.theme.Theme
import kotlinx.coroutines.CoroutineDispatcher
import unnamed.BaseUseCase
import unnamed.PreferenceRepository

class SetThemeUseCase(
    private val preferenceRepository: PreferenceRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<Theme, Unit>(dispatcher) {

    override suspend fun execute(params: Theme) {
        preferenceRepository.setTheme(params)
    }
}
