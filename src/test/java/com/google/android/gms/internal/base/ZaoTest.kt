/*
 * Checks that zao.zaa registers a receiver with the exported flag on a new platform and that the
 * receiver then gets broadcasts.
 */
package com.google.android.gms.internal.base

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ZaoTest {

    @Test
    fun registersTheReceiverWithTheFlagsFormOnNewPlatforms() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        var received = false
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                received = true
            }
        }
        println("Robolectric SDK ${Build.VERSION.SDK_INT}")
        // Fails early unless Robolectric runs at API 35, the level whose flags form is under test.
        assertEquals(35, Build.VERSION.SDK_INT)

        zao.zaa(app, receiver, IntentFilter("zao.TEST"))

        // single fails if this receiver was registered more or fewer than once.
        val wrapper = shadowOf(app).registeredReceivers.single { it.broadcastReceiver === receiver }
        assertEquals(Context.RECEIVER_EXPORTED, wrapper.flags)
        app.sendBroadcast(Intent("zao.TEST"))
        // Broadcasts arrive through the main looper, so it must be idled before received can
        // change.
        ShadowLooper.idleMainLooper()
        assertTrue(received)
    }
}
