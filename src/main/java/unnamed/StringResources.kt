/*
 * Looks strings up through the App.instance context, so callers need no Context of their own.
 */
package unnamed

import androidx.annotation.StringRes
import com.zenvorix.qrcodereader.App

/**
 * Resolves string resources outside a view, in the application's current language.
 */
object StringResources {

    fun get(@StringRes resId: Int): String = App.instance.getString(resId)
}
