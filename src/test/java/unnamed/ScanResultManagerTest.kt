/*
 * Feeds synthetic NV21 camera frames into ScanResultManager and checks the ML Kit Barcode it
 * returns for each value type the result screen shows. frame draws a code with ZXing into the
 * luminance plane, so the decoder sees a clean black-on-white code that fills the whole frame.
 * decodeFrame is a suspend call, so it runs under runBlocking, and every case expects a barcode
 * rather than null.
 */
package unnamed

import androidx.test.core.app.ApplicationProvider
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.preview.Frame
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScanResultManagerTest {

    /**
     * Default scanner options read all barcode formats, and the NV21 image format matches the
     * frames built below.
     */
    private val manager = ScanResultManager(
        BarcodeScanning.getClient(BarcodeScannerOptions.Builder().build()),
        ScanConfig(InputImage.IMAGE_FORMAT_NV21),
        ApplicationProvider.getApplicationContext()
    )

    /** A camera frame (NV21) showing [content] encoded as [format]. */
    private fun frame(content: String, format: BarcodeFormat = BarcodeFormat.QR_CODE, width: Int = 300, height: Int = 300): Frame {
        val matrix = MultiFormatWriter().encode(content, format, width, height)
        // NV21 holds width*height luminance bytes followed by half as many interleaved chroma
        // bytes: a 300 by 300 frame has 90000 plus 45000 bytes, 135000 in all. Filling with 128
        // makes the chroma neutral, so the picture has no colour.
        val image = ByteArray(matrix.width * matrix.height * 3 / 2) { 128.toByte() }
        for (y in 0 until matrix.height) for (x in 0 until matrix.width) {
            // Only the luminance plane is written: set modules become 0 (black) and the rest 255
            // (white), which is stored as the signed byte -1.
            image[y * matrix.width + x] = if (matrix[x, y]) 0 else 255.toByte()
        }
        // The last argument is the rotation, 0, so the code stays upright.
        return Frame(Resolution(matrix.width, matrix.height), image, 0)
    }

    /**
     * The !! fails the test when no barcode is found in the frame.
     */
    private fun decode(frame: Frame): Barcode = runBlocking { manager.decodeFrame(frame)!! }

    @Test
    fun framesGiveTheTypesAndPartsTheResultScreenShows() {
        // Contact, email, SMS, bookmark, Wi-Fi and event codes use their common text formats, and
        // the parsed fields are checked one by one.
        decode(frame("MECARD:N:Lee,Ann;TEL:+15550100;EMAIL:ann@example.com;URL:https://example.com;ADR:1 Main St;ORG:Acme;;")).run {
            assertEquals(Barcode.TYPE_CONTACT_INFO, valueType)
            // The formatted name puts the given name before the family name, the reverse of their
            // order in the N field.
            assertEquals("Ann Lee", contactInfo!!.name!!.formattedName)
            assertEquals("Acme", contactInfo!!.organization)
            assertEquals("+15550100", contactInfo!!.phones.single().number)
            assertEquals("ann@example.com", contactInfo!!.emails.single().address)
            assertEquals(listOf("https://example.com"), contactInfo!!.urls)
            assertEquals("1 Main St", contactInfo!!.addresses.single().addressLines.single())
        }
        decode(frame("MATMSG:TO:ann@example.com;SUB:Hi;BODY:Hello there;;")).run {
            assertEquals(Barcode.TYPE_EMAIL, valueType)
            assertEquals(listOf("ann@example.com", "Hi", "Hello there"), listOf(email!!.address, email!!.subject, email!!.body))
        }
        // Both EAN-13 codes are drawn wide and low like a 1D code; the 978 prefix makes the first
        // one an ISBN, while the other reads as a product code.
        decode(frame("9780201379624", BarcodeFormat.EAN_13, 300, 120)).run {
            assertEquals(Barcode.TYPE_ISBN, valueType)
            assertEquals("9780201379624", displayValue)
        }
        decode(frame("4006381333931", BarcodeFormat.EAN_13, 300, 120)).run {
            assertEquals(Barcode.TYPE_PRODUCT, valueType)
            assertEquals("4006381333931", displayValue)
        }
        decode(frame("tel:+15550100")).run {
            assertEquals(Barcode.TYPE_PHONE, valueType)
            assertEquals("+15550100", phone!!.number)
        }
        decode(frame("smsto:+15550100:See you")).run {
            assertEquals(Barcode.TYPE_SMS, valueType)
            assertEquals(listOf("+15550100", "See you"), listOf(sms!!.phoneNumber, sms!!.message))
        }
        decode(frame("Just some words")).run {
            assertEquals(Barcode.TYPE_TEXT, valueType)
            assertEquals("Just some words", displayValue)
        }
        decode(frame("MEBKM:TITLE:Example;URL:https://example.com/a;;")).run {
            assertEquals(Barcode.TYPE_URL, valueType)
            assertEquals(listOf("Example", "https://example.com/a"), listOf(url!!.title, url!!.url))
        }
        decode(frame("WIFI:T:WPA;S:Home net;P:secret1;;")).run {
            assertEquals(Barcode.TYPE_WIFI, valueType)
            assertEquals(listOf("Home net", "secret1"), listOf(wifi!!.ssid, wifi!!.password))
            assertEquals(Barcode.WiFi.TYPE_WPA, wifi!!.encryptionType)
        }
        decode(frame("geo:52.1,4.3")).run {
            assertEquals(Barcode.TYPE_GEO, valueType)
            assertEquals(listOf(52.1, 4.3), listOf(geoPoint!!.lat, geoPoint!!.lng))
        }
        decode(frame("BEGIN:VEVENT\nSUMMARY:Meeting\nDTSTART:20240105T093000\nDTEND:20240105T103000\nLOCATION:Room 1\nDESCRIPTION:Plans\nEND:VEVENT")).run {
            assertEquals(Barcode.TYPE_CALENDAR_EVENT, valueType)
            val event = calendarEvent!!
            assertEquals(listOf("Meeting", "Room 1", "Plans"), listOf(event.summary, event.location, event.description))
            // The start comes back as separate fields, with the month counting from 1.
            assertEquals(listOf(2024, 1, 5, 9, 30), event.start!!.run { listOf(year, month, day, hours, minutes) })
            assertEquals(10, event.end!!.hours)
        }
        val licence = "@\n\u001e\rANSI 636000090002DL00410278ZV03190008DLDAQD1234567\nDCSLEE\nDACANN\nDADMARIE\nDBC2\n" +
            "DBB01311990\nDBD01012020\nDBA01312028\nDAG1 MAIN ST\nDAIANYTOWN\nDAJVA\nDAK12345\nDCGUSA\r"
        decode(frame(licence, BarcodeFormat.PDF_417, 400, 200)).run {
            assertEquals(Barcode.TYPE_DRIVER_LICENSE, valueType)
            // Fields come back as the raw text of their elements, so dates and gender keep the
            // code's own form.
            driverLicense!!.run {
                assertEquals(listOf("DL", "D1234567", "ANN", "MARIE", "LEE", "2"), listOf(documentType, licenseNumber, firstName, middleName, lastName, gender))
                assertEquals(listOf("01311990", "01012020", "01312028"), listOf(birthDate, issueDate, expiryDate))
                assertEquals(listOf("1 MAIN ST", "ANYTOWN", "VA", "12345", "USA"), listOf(addressStreet, addressCity, addressState, addressZip, issuingCountry))
            }
        }
        // Replacing the DL marker with ID in both the header and the subfile entry turns the
        // parsed documentType into ID.
        assertEquals("ID", decode(frame(licence.replace("DL00410278", "ID00410278").replace("DLDAQ", "IDDAQ"), BarcodeFormat.PDF_417, 400, 200)).driverLicense!!.documentType)
    }
}
