/*
 * Fakes the platform level by rewriting Build.VERSION.SDK_INT and checks which themes the use case
 * offers at API 29 and at API 28.
 */
package com.zenvorix.qrcodereader.domain.usecase

import android.os.Build
import com.zenvorix.qrcodereader.model.result.Result
import com.zenvorix.qrcodereader.model.theme.Theme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class GetAvailableThemesUseCaseTest {

    /**
     * Read at construction, before any test rewrites it, so restoreSdk can put the real value
     * back.
     */
    private val sdk = Build.VERSION.SDK_INT

    @After
    fun restoreSdk() {
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
    }

    private fun themesOn(sdkInt: Int): Result<List<Theme>> {
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdkInt)
        // Unconfined starts the use case on runBlocking's own thread, after the level has been
        // rewritten.
        return runBlocking { GetAvailableThemesUseCase(Dispatchers.Unconfined)(Unit) }
    }

    @Test
    fun followingTheSystemIsOfferedFromApi29AndTheBatterySaverBefore() {
        assertEquals(Result.Success(listOf(Theme.LIGHT, Theme.DARK, Theme.SYSTEM)), themesOn(Build.VERSION_CODES.Q))
        assertEquals(Result.Success(listOf(Theme.LIGHT, Theme.DARK, Theme.BATTERY_SAVER)), themesOn(Build.VERSION_CODES.P))
    }
}
