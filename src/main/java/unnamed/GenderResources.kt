/*
 * Matching is exact string equality, so " 1", "01" or null all give null, and callers must handle
 * that case.
 */
package unnamed

import androidx.annotation.StringRes
import com.zenvorix.qrcodereader.R

/**
 * The string resource for a licence's gender code (AAMVA: "1" male, "2" female). Any other code
 * has none (null).
 */
object GenderResources {

    @StringRes
    fun of(gender: String?): Int? = when (gender) {
        "1" -> R.string.male
        "2" -> R.string.female
        else -> null
    }
}
