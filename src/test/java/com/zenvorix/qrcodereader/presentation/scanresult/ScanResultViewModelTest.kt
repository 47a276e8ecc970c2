/*
 * Builds ScanResultViewModel directly over the app's ScanResultManager, one per code. For each
 * code type it checks the copied text, the visibility flags, event payloads, and the chosen type
 * text, icon and layout.
 */
package com.zenvorix.qrcodereader.presentation.scanresult

import androidx.lifecycle.SavedStateHandle
import com.google.mlkit.vision.barcode.common.Barcode
import com.zenvorix.qrcodereader.R
import com.zenvorix.qrcodereader.appComponent
import com.zenvorix.qrcodereader.domain.usecase.ObservePermissionToLoadAdUseCase
import com.zenvorix.qrcodereader.model.clipboard.ClipboardParams
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.GetScanResultDataUseCase

/** What the result screen makes of each kind of code: the fields, their flags and the copied text. */
@RunWith(RobolectricTestRunner::class)
class ScanResultViewModelTest {

    /** The view model over the app's ScanResultManager holding [code]; its use cases run at once. */
    private fun viewModel(code: Barcode): ScanResultViewModel {
        val manager = appComponent().getScanResultManager()
        // The code is stored before construction because the view model reads it through
        // GetScanResultDataUseCase.
        manager.barcode = code
        // Unconfined dispatchers let the use cases finish during construction, so values can be
        // read without waiting.
        return ScanResultViewModel(
            ObservePermissionToLoadAdUseCase(appComponent().getConsentManager(), Dispatchers.Unconfined),
            SavedStateHandle(),
            GetScanResultDataUseCase(manager, Dispatchers.Unconfined)
        )
    }

    /**
     * The full copyable text, or null when the code type has no text form.
     */
    private fun ScanResultViewModel.text() = getBarcodeTextRepresentation().value

    @Test
    fun contactListsItsPresentFieldsAndDropsEntriesWithoutAValue() {
        // The first phone has no number and the contact has no title; only the numbered phone
        // should survive.
        val viewModel = viewModel(code(Barcode.TYPE_CONTACT_INFO, contactInfo = Barcode.ContactInfo(
            Barcode.PersonName("Ann Lee", null, null, "Ann", null, "Lee", null), "Acme", null,
            listOf(Barcode.Phone(null, Barcode.Phone.TYPE_WORK), Barcode.Phone("+15550100", Barcode.Phone.TYPE_HOME)),
            listOf(Barcode.Email(Barcode.Email.TYPE_WORK, "ann@example.com", null, null)),
            listOf("https://example.com"),
            listOf(Barcode.Address(Barcode.Address.TYPE_HOME, arrayOf("1 Main St", "Town")))
        )))

        // Lines go name, organization, phones, e-mails, address parts joined by a comma, then web
        // pages; absent fields get no line.
        assertEquals(
            "Contact info\nName: Ann Lee\nOrganization: Acme\nPhone number: +15550100\nE-mail address: ann@example.com\n" +
                "Address: 1 Main St, Town\nWeb page: https://example.com\n",
            viewModel.text()
        )
        assertEquals(listOf(false, true, true), listOf(viewModel.getContactInfoTitleExist().value, viewModel.getContactInfoNameExist().value, viewModel.getContactInfoPhonesExist().value))
        // The phone without a number is dropped from the phones list as well.
        assertEquals(listOf("+15550100"), viewModel.getContactInfoPhones().value)
        assertEquals(R.layout.layout_type_contact_info, viewModel.getBarcodeTypeLayout().value)
    }

    @Test
    fun emailShowsItsTypeOnlyWhenKnown() {
        val viewModel = viewModel(code(Barcode.TYPE_EMAIL, email = Barcode.Email(Barcode.Email.TYPE_WORK, "ann@example.com", null, "Hello")))

        // A null subject gets no line, and the known work type shows as Work.
        assertEquals("E-mail\nE-mail type: Work\nE-mail address: ann@example.com\nMessage: Hello\n", viewModel.text())
        assertEquals(listOf(true, true, false, true), listOf(viewModel.getEmailTypeExist().value, viewModel.getEmailAddressExist().value, viewModel.getEmailSubjectExist().value, viewModel.getEmailBodyExist().value))
        // An unknown e-mail type hides the type row.
        assertEquals(false, viewModel(code(Barcode.TYPE_EMAIL, email = Barcode.Email(Barcode.Email.TYPE_UNKNOWN, "ann@example.com", null, null))).getEmailTypeExist().value)
    }

    @Test
    fun phoneNumberStartingWith00IsShownCopiedAndDialledWithAPlus() {
        val viewModel = viewModel(code(Barcode.TYPE_PHONE, phone = Barcode.Phone("0044123456", Barcode.Phone.TYPE_MOBILE)))

        // A leading 00 becomes a plus: 0044123456 shows as +44123456 in the text and in the dial
        // event.
        assertEquals("Phone number\nPhone type: Mobile\nPhone number: +44123456\n", viewModel.text())
        viewModel.dialPhoneNumber()
        // Events are read only after idling the main looper.
        ShadowLooper.idleMainLooper()
        assertEquals("+44123456", viewModel.getDialEvent().value!!.peekContent())
        // A single leading zero stays as it is.
        assertEquals("0123456", viewModel(code(Barcode.TYPE_PHONE, phone = Barcode.Phone("0123456", Barcode.Phone.TYPE_UNKNOWN))).getPhoneNumber().value)
    }

    @Test
    fun wifiPasswordIsCopiedApartFromTheNetworkText() {
        val viewModel = viewModel(code(Barcode.TYPE_WIFI, wifi = Barcode.WiFi("Home", "secret1", Barcode.WiFi.TYPE_WPA)))

        assertEquals("Wi-Fi\nEncryption type: WPA\nNetwork name (SSID): Home\nPassword: secret1\n", viewModel.text())
        viewModel.copyWifiPassword()
        ShadowLooper.idleMainLooper()
        // The password goes to the clipboard under its own label, apart from the full network
        // text, and a copied snackbar follows.
        assertEquals(ClipboardParams("Wi-Fi password", "secret1"), viewModel.getClipboardEvent().value!!.peekContent())
        assertEquals(R.string.copied_to_clipboard, viewModel.getSnackbarMessage().value!!.peekContent().messageId)

        val open = viewModel(code(Barcode.TYPE_WIFI, wifi = Barcode.WiFi("Cafe", null, Barcode.WiFi.TYPE_OPEN)))
        // A null password drops the password line and hides its row.
        assertEquals("Wi-Fi\nEncryption type: Open\nNetwork name (SSID): Cafe\n", open.text())
        assertEquals(false, open.getWifiPasswordExist().value)
    }

    @Test
    fun geoPointIsTheTextAndOpensTheMap() {
        val viewModel = viewModel(code(Barcode.TYPE_GEO, geoPoint = Barcode.GeoPoint(52.1, 4.3)))

        // A geo code's text is just latitude and longitude joined by a comma and a space, with no
        // title line.
        assertEquals("52.1, 4.3\n", viewModel.text())
        viewModel.openMap()
        ShadowLooper.idleMainLooper()
        // The map event carries a search query with the comma percent-encoded as %2C.
        assertEquals("https://www.google.com/maps/search/?api=1&query=52.1%2C4.3", viewModel.getOpenMapEvent().value!!.peekContent())
    }

    /**
     * Only the document type and gender vary between calls; the dates are shown exactly as given,
     * not reformatted.
     */
    private fun licence(documentType: String, gender: String) = code(Barcode.TYPE_DRIVER_LICENSE, driverLicense = Barcode.DriverLicense(
        documentType, "ANN", null, "LEE", gender, "1 MAIN ST", "ANYTOWN", "VA", "12345", "D1234567", "01012020", "01312028", "01311990", "USA"
    ))

    @Test
    fun driverLicenceAndIdCardShareTheFieldsAndOtherDocumentsGetOnlyTheTextIcon() {
        // A DL document with gender 2 is labelled Female, and its fields follow the order of the
        // expected text.
        val driverLicence = viewModel(licence("DL", "2"))
        assertEquals(
            "Licence number: D1234567\nFirst name: ANN\nLast name: LEE\nGender: Female\nBirth date: 01311990\n" +
                "Issue date: 01012020\nExpiry date: 01312028\nIssuing country: USA\nZIP code: 12345\nState: VA\nCity: ANYTOWN\nStreet: 1 MAIN ST\n",
            driverLicence.text()
        )
        assertEquals(listOf(R.string.driver_license, R.drawable.ic_type_driver_license), listOf(driverLicence.getBarcodeTypeText().value, driverLicence.getBarcodeTypeIcon().value))
        // No middle name was given, so that row is hidden.
        assertEquals(false, driverLicence.getDriverLicenseMiddleNameExist().value)

        // An ID document shares the licence layout under the ID card title, and gender 9 hides the
        // gender row.
        val idCard = viewModel(licence("ID", "9"))
        assertEquals(listOf(R.string.id_card, R.layout.layout_type_driver_license), listOf(idCard.getBarcodeTypeText().value, idCard.getBarcodeTypeLayout().value))
        assertEquals(false, idCard.getDriverLicenseGenderExist().value)

        // Any other document type falls back to the text icon, with no layout and no copy text.
        val other = viewModel(licence("XX", "1"))
        assertEquals(R.drawable.ic_type_text, other.getBarcodeTypeIcon().value)
        assertNull(other.getBarcodeTypeLayout().value)
        assertNull(other.text())
    }

    @Test
    fun unknownCodeIsItsDisplayValueWithoutATitle() {
        // Unknown codes copy their display value bare, with no title line or trailing newline, and
        // use the empty title string.
        val viewModel = viewModel(code(Barcode.TYPE_UNKNOWN, displayValue = "ABC-123"))

        assertEquals("ABC-123", viewModel.text())
        assertEquals(listOf(R.string.empty, R.layout.layout_type_text), listOf(viewModel.getBarcodeTypeText().value, viewModel.getBarcodeTypeLayout().value))
        // Without a display value the text is empty rather than null, and the unknown row is
        // hidden.
        val empty = viewModel(code(Barcode.TYPE_UNKNOWN))
        assertEquals("", empty.text())
        assertEquals(false, empty.getUnknownExist().value)
    }
}
