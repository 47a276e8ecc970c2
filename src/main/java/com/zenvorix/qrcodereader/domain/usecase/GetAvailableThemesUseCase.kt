/*
 * Builds the theme choices that the running device can honour. Every list has three entries, with
 * light and dark first, and BaseUseCase wraps the list in a Result.
 */
package com.zenvorix.qrcodereader.domain.usecase

import android.os.Build
import com.zenvorix.qrcodereader.model.theme.Theme
import kotlinx.coroutines.CoroutineDispatcher
import unnamed.BaseUseCase

/**
 * Following the system theme is offered from API 29 (Q); older devices get the battery saver.
 */
class GetAvailableThemesUseCase(dispatcher: CoroutineDispatcher) : BaseUseCase<Unit, List<Theme>>(dispatcher) {

    override suspend fun execute(params: Unit): List<Theme> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            listOf(Theme.LIGHT, Theme.DARK, Theme.SYSTEM)
        } else {
            listOf(Theme.LIGHT, Theme.DARK, Theme.BATTERY_SAVER)
        }
}
