/*
 * Shared test helpers reach the app's Dagger component, launch the app activity one at a time,
 * spin the main looper until a condition holds, and draw QR pictures. Two shadows stand in for the
 * ads SDK, so banner requests are recorded and initialisation completes at once.
 */
package com.zenvorix.qrcodereader

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.zenvorix.qrcodereader.presentation.AppActivity
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowViewGroup

/** The application component of the test's App. */
fun appComponent(): DaggerAppComponent =
    ApplicationProvider.getApplicationContext<App>().generatedComponent() as DaggerAppComponent

/**
 * Top-level, so it lives for the whole test JVM and carries controllers from one test to the next.
 */
private val launched = mutableListOf<ActivityController<AppActivity>>()

/**
 * Launches the app's start. The ones earlier tests launched are closed first: a stale one would
 * apply its own stored theme when a night-mode change recreates it.
 */
fun launchApp(): AppActivity {
    launched.forEach { it.close() }
    launched.clear()
    // The controller is kept so that the next launch can close this activity.
    return Robolectric.buildActivity(AppActivity::class.java).setup().also { launched += it }.get()
}

/** Runs the main looper until [condition] holds; background work (IO) gets real time. */
fun waitFor(timeoutMillis: Long = 30_000, condition: () -> Boolean) {
    // The condition is checked after each idle, so one that holds after the first idle returns at
    // once; past the deadline, check throws IllegalStateException.
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        ShadowLooper.idleMainLooper()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        // The 10 ms sleep lets IO threads make progress between idles.
        Thread.sleep(10)
    }
}

/** A white picture, with a QR code of [text] unless it is null (needs native graphics). */
fun qrPicture(text: String?): Bitmap {
    val bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888)
    bitmap.eraseColor(Color.WHITE)
    if (text != null) {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        // Row-major fill: index 241 maps to x 1, y 1, which matches setPixels with a stride of
        // 240.
        val pixels = IntArray(240 * 240) { if (matrix[it % 240, it / 240]) Color.BLACK else Color.WHITE }
        bitmap.setPixels(pixels, 0, 240, 0, 0, 240, 240)
    }
    return bitmap
}

/** Records the banner requests instead of sending them (robolectric.properties applies it). */
@Implements(className = "com.google.android.gms.ads.BaseAdView")
class ShadowBaseAdView : ShadowViewGroup() {
    @Implementation
    fun loadAd(adRequest: AdRequest) {
        // Requests pile up across tests until a test clears the list.
        requests += adRequest
    }

    companion object {
        val requests = mutableListOf<AdRequest>()
    }
}

/** Reports the ads SDK initialised at once (robolectric.properties applies these shadows). */
@Implements(MobileAds::class)
class ShadowMobileAds {
    companion object {
        @JvmStatic
        @Implementation
        fun initialize(context: Context, listener: OnInitializationCompleteListener) {
            // The listener is called synchronously with an empty adapter status map.
            listener.onInitializationComplete { emptyMap() }
        }
    }
}
