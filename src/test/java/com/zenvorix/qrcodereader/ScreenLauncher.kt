/*
 * Builds the chosen activity through Robolectric, idles its main looper for a while, renders the
 * decor view to a PNG, and walks the view tree to print visible texts. It then repeats the walk
 * for a dialog that is showing.
 */
package com.zenvorix.qrcodereader

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * Starts the program in its host: `mvn -B -ntp test -Dtest=ScreenLauncher [-Dactivity=<class>]`
 * launches the activity (AppActivity by default), lets it settle, writes target/screen.png and
 * prints the texts shown. Not a test: it runs only when named.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreenLauncher {

    @Test
    fun show() {
        // The activity property takes a fully qualified class name; Class.forName throws if no
        // such class exists.
        val name = System.getProperty("activity") ?: "com.zenvorix.qrcodereader.presentation.AppActivity"
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>).setup().get()
        // Forty rounds of 50 ms give about two seconds of real time for background work to post
        // back to the main thread.
        repeat(40) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        val root = activity.window.decorView
        // createBitmap throws if the decor view has not been laid out to a nonzero size.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screen.png")
        // PNG is lossless, so the quality value 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen of $name written to ${file.absolutePath}")
        printTexts(root)
        // A dialog draws in its own window, outside the activity's decor view, so its texts are
        // walked separately.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { printTexts(it.window!!.decorView) }
    }

    private fun printTexts(view: View) {
        // An invisible or gone view hides its whole subtree from the listing.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  text: ${view.text}")
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
