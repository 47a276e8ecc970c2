/*
 * Turns ML Kit barcode type constants into localized labels through StringResources. Callers must
 * handle null for any constant not listed, including the unknown types.
 */
package unnamed

import com.google.mlkit.vision.barcode.common.Barcode
import com.zenvorix.qrcodereader.R

/**
 * Display labels for the type codes of a scanned barcode. An unknown code has no label (null).
 */
object BarcodeLabels {

    /**
     * Work and home share their labels with phoneType; any other email type, such as TYPE_UNKNOWN,
     * gives null.
     */
    fun emailType(type: Int): String? = when (type) {
        Barcode.Email.TYPE_WORK -> StringResources.get(R.string.type_work)
        Barcode.Email.TYPE_HOME -> StringResources.get(R.string.type_home)
        else -> null
    }

    /**
     * Adds fax and mobile to the work and home labels; any other phone type gives null.
     */
    fun phoneType(type: Int): String? = when (type) {
        Barcode.Phone.TYPE_WORK -> StringResources.get(R.string.type_work)
        Barcode.Phone.TYPE_HOME -> StringResources.get(R.string.type_home)
        Barcode.Phone.TYPE_FAX -> StringResources.get(R.string.phone_type_fax)
        Barcode.Phone.TYPE_MOBILE -> StringResources.get(R.string.phone_type_mobile)
        else -> null
    }

    /**
     * Only open, WPA and WEP have labels; any other encryption type gives null.
     */
    fun wifiEncryptionType(type: Int): String? = when (type) {
        Barcode.WiFi.TYPE_OPEN -> StringResources.get(R.string.encryption_open)
        Barcode.WiFi.TYPE_WPA -> StringResources.get(R.string.encryption_wpa)
        Barcode.WiFi.TYPE_WEP -> StringResources.get(R.string.encryption_wep)
        else -> null
    }
}
