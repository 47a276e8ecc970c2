/*
 * Turns the single scanned barcode returned by GetScanResultDataUseCase into display state for the
 * scan result screen, and handles the screen's actions on that result. On creation it starts
 * collecting the ad-permission flow and launches one lookup. The barcode's value type selects a
 * process method, which fills that type's value and Exist LiveData pairs, the icon, layout and
 * heading resource ids, a clipboard label and a plain-text representation built line by line. All
 * of this state is backed by keys in the SavedStateHandle, so the key strings in the field
 * declarations and in the process methods must stay in step. The action methods (copy, share, open
 * URL, dial, open map) read that state back and emit Event-wrapped requests or snackbar messages
 * for the view to carry out.
 */
package com.zenvorix.qrcodereader.presentation.scanresult

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.material.snackbar.Snackbar
import com.google.mlkit.vision.barcode.common.Barcode
import com.zenvorix.qrcodereader.R
import com.zenvorix.qrcodereader.domain.usecase.ObservePermissionToLoadAdUseCase
import com.zenvorix.qrcodereader.model.clipboard.ClipboardParams
import com.zenvorix.qrcodereader.model.other.SnackbarMessage
import com.zenvorix.qrcodereader.model.result.Event
import com.zenvorix.qrcodereader.model.result.Result
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.BarcodeLabels
import unnamed.CalendarDateTimes
import unnamed.GenderResources
import unnamed.GetScanResultDataUseCase
import unnamed.SingleLiveEvent
import unnamed.StringResources
import java.util.UUID

/**
 * The process methods write each value both to its handle key and to its field, while the action
 * methods read only the fields. An action therefore has something to act on only after the
 * matching process method has run or the handle has restored the value.
 */
class ScanResultViewModel(
    private val observePermissionToLoadAdUseCase: ObservePermissionToLoadAdUseCase,
    private val state: SavedStateHandle,
    private val getScanResultDataUseCase: GetScanResultDataUseCase
) : ViewModel() {

    companion object

    /**
     * getLiveData ties each field to the handle key given here. Setting the field writes the key,
     * and assigning state[key] updates the field, so the values come back when the process is
     * recreated. These three hold a drawable, a layout and a string resource id, which the process
     * method picks for the scanned type.
     */
    private val barcodeTypeIcon = state.getLiveData<Int>("barcode_type_icon")
    private val barcodeTypeLayout = state.getLiveData<Int>("barcode_type_layout")
    private val barcodeTypeText = state.getLiveData<Int>("barcode_type_text")

    /**
     * Each value field has an Exist partner. It holds true when the scanned field was present and
     * non-empty, false when it was null or empty, and null when the handling method never ran, as
     * for the fields of every type other than the scanned one.
     */
    private val driverLicenseNumber = state.getLiveData<String?>("driver_license_number")
    private val driverLicenseNumberExist = state.getLiveData<Boolean?>("driver_license_number_exist")
    private val driverLicenseFirstName = state.getLiveData<String?>("driver_license_first_name")
    private val driverLicenseFirstNameExist = state.getLiveData<Boolean?>("driver_license_first_name_exist")
    private val driverLicenseMiddleName = state.getLiveData<String?>("driver_license_middle_name")
    private val driverLicenseMiddleNameExist = state.getLiveData<Boolean?>("driver_license_middle_name_exist")
    private val driverLicenseLastName = state.getLiveData<String?>("driver_license_last_name")
    private val driverLicenseLastNameExist = state.getLiveData<Boolean?>("driver_license_last_name_exist")
    /**
     * Holds a string resource id produced by GenderResources.of, not the raw gender text.
     * processDriverLicenseDetails resolves the id with StringResources.get when it builds the
     * copied text.
     */
    private val driverLicenseGender = state.getLiveData<Int>("driver_license_gender")
    private val driverLicenseGenderExist = state.getLiveData<Boolean?>("driver_license_gender_exist")
    private val driverLicenseBirthDate = state.getLiveData<String?>("driver_license_birth_date")
    private val driverLicenseBirthDateExist = state.getLiveData<Boolean?>("driver_license_birth_date_exist")
    private val driverLicenseIssueDate = state.getLiveData<String?>("driver_license_issue_date")
    private val driverLicenseIssueDateExist = state.getLiveData<Boolean?>("driver_license_issue_date_exist")
    private val driverLicenseExpiryDate = state.getLiveData<String?>("driver_license_expiry_date")
    private val driverLicenseExpiryDateExist = state.getLiveData<Boolean?>("driver_license_expiry_date_exist")
    private val driverLicenseIssuingCountry = state.getLiveData<String?>("driver_license_issuing_country")
    private val driverLicenseIssuingCountryExist = state.getLiveData<Boolean?>("driver_license_issuing_country_exist")
    private val driverLicenseAddressZip = state.getLiveData<String?>("driver_license_address_zip")
    private val driverLicenseAddressZipExist = state.getLiveData<Boolean?>("driver_license_address_zip_exist")
    private val driverLicenseAddressState = state.getLiveData<String?>("driver_license_address_state")
    private val driverLicenseAddressStateExist = state.getLiveData<Boolean?>("driver_license_address_state_exist")
    private val driverLicenseAddressCity = state.getLiveData<String?>("driver_license_address_city")
    private val driverLicenseAddressCityExist = state.getLiveData<Boolean?>("driver_license_address_city_exist")
    private val driverLicenseAddressStreet = state.getLiveData<String?>("driver_license_address_street")
    private val driverLicenseAddressStreetExist = state.getLiveData<Boolean?>("driver_license_address_street_exist")

    private val productNumber = state.getLiveData<String?>("product_number")
    private val productNumberExist = state.getLiveData<Boolean?>("product_number_exist")

    private val calendarEventOrganizer = state.getLiveData<String?>("calendar_event_organizer")
    private val calendarEventOrganizerExist = state.getLiveData<Boolean?>("calendar_event_organizer_exist")
    private val calendarEventStatus = state.getLiveData<String?>("calendar_event_status")
    private val calendarEventStatusExist = state.getLiveData<Boolean?>("calendar_event_status_exist")
    private val calendarEventStartTime = state.getLiveData<String?>("calendar_event_start_time")
    private val calendarEventStartTimeExist = state.getLiveData<Boolean?>("calendar_event_start_time_exist")
    private val calendarEventEndTime = state.getLiveData<String?>("calendar_event_end_time")
    private val calendarEventEndTimeExist = state.getLiveData<Boolean?>("calendar_event_end_time_exist")
    private val calendarEventSummary = state.getLiveData<String?>("calendar_event_summary")
    private val calendarEventSummaryExist = state.getLiveData<Boolean?>("calendar_event_summary_exist")
    private val calendarEventDescription = state.getLiveData<String?>("calendar_event_description")
    private val calendarEventDescriptionExist = state.getLiveData<Boolean?>("calendar_event_description_exist")
    private val calendarEventLocation = state.getLiveData<String?>("calendar_event_location")
    private val calendarEventLocationExist = state.getLiveData<Boolean?>("calendar_event_location_exist")

    private val contactInfoTitle = state.getLiveData<String?>("contact_info_title")
    private val contactInfoTitleExist = state.getLiveData<Boolean?>("contact_info_title_exist")
    private val contactInfoName = state.getLiveData<String?>("contact_info_name")
    private val contactInfoNameExist = state.getLiveData<Boolean?>("contact_info_name_exist")
    private val contactInfoOrganization = state.getLiveData<String?>("contact_info_organization")
    private val contactInfoOrganizationExist = state.getLiveData<Boolean?>("contact_info_organization_exist")
    /**
     * The contact list fields hold already-flattened strings: phone numbers, email addresses, one
     * joined string per postal address, and URLs.
     */
    private val contactInfoPhones = state.getLiveData<List<String>>("contact_info_phones")
    private val contactInfoPhonesExist = state.getLiveData<Boolean?>("contact_info_phones_exist")
    private val contactInfoEmails = state.getLiveData<List<String>>("contact_info_emails")
    private val contactInfoEmailsExist = state.getLiveData<Boolean?>("contact_info_emails_exist")
    private val contactInfoAddresses = state.getLiveData<List<String>>("contact_info_addresses")
    private val contactInfoAddressesExist = state.getLiveData<Boolean?>("contact_info_addresses_exist")
    private val contactInfoUrls = state.getLiveData<List<String>>("contact_info_urls")
    private val contactInfoUrlsExist = state.getLiveData<Boolean?>("contact_info_urls_exist")

    private val emailType = state.getLiveData<String?>("email_type")
    private val emailTypeExist = state.getLiveData<Boolean?>("email_type_exist")
    private val emailAddress = state.getLiveData<String?>("email_address")
    private val emailAddressExist = state.getLiveData<Boolean?>("email_address_exist")
    private val emailSubject = state.getLiveData<String?>("email_subject")
    private val emailSubjectExist = state.getLiveData<Boolean?>("email_subject_exist")
    private val emailBody = state.getLiveData<String?>("email_body")
    private val emailBodyExist = state.getLiveData<Boolean?>("email_body_exist")

    /**
     * Latitude and longitude share one Exist flag. openMap needs both values and returns without
     * posting anything if either one is null.
     */
    private val geoPointLat = state.getLiveData<Double?>("geo_point_lat")
    private val geoPointLng = state.getLiveData<Double?>("geo_point_lng")
    private val geoPointExist = state.getLiveData<Boolean?>("geo_point_exist")

    private val isbn = state.getLiveData<String?>("isbn")
    private val isbnExist = state.getLiveData<Boolean?>("isbn_exist")

    private val phoneType = state.getLiveData<String?>("phone_type")
    private val phoneTypeExist = state.getLiveData<Boolean?>("phone_type_exist")
    private val phoneNumber = state.getLiveData<String?>("phone_number")
    private val phoneNumberExist = state.getLiveData<Boolean?>("phone_number_exist")

    private val smsPhoneNumber = state.getLiveData<String?>("sms_phone_number")
    private val smsPhoneNumberExist = state.getLiveData<Boolean?>("sms_phone_number_exist")
    private val smsMessage = state.getLiveData<String?>("sms_message")
    private val smsMessageExist = state.getLiveData<Boolean?>("sms_message_exist")

    private val text = state.getLiveData<String?>("text")
    private val textExist = state.getLiveData<Boolean?>("text_exist")

    /**
     * The title of a URL payload is kept under the key "url" and the link itself under "urlurl".
     * processUrl writes these same two keys, and openUrl reads the link back through urlUrl.
     */
    private val urlTitle = state.getLiveData<String?>("url")
    private val urlTitleExist = state.getLiveData<Boolean?>("url_exist")
    private val urlUrl = state.getLiveData<String?>("urlurl")
    private val urlUrlExist = state.getLiveData<Boolean?>("urlurl_exist")

    private val wifiEncryptionType = state.getLiveData<String?>("wifi_encryption_type")
    private val wifiEncryptionTypeExist = state.getLiveData<Boolean?>("wifi_encryption_type_exist")
    private val wifiSsid = state.getLiveData<String?>("wifi_ssid")
    private val wifiSsidExist = state.getLiveData<Boolean?>("wifi_ssid_exist")
    /**
     * The Wi-Fi password is bound to the key "wifi_exist", while its flag uses
     * "wifi_password_exist". processWifi writes the password to that same "wifi_exist" key, and
     * copyWifiPassword reads it back through this field, so all three places must change together.
     */
    private val wifiPassword = state.getLiveData<String?>("wifi_exist")
    private val wifiPasswordExist = state.getLiveData<Boolean?>("wifi_password_exist")

    private val unknownText = state.getLiveData<String?>("unknown")
    private val unknownExist = state.getLiveData<Boolean?>("unknown_exist")

    /**
     * The process methods fill this label and text pair, which copyResultText needs together;
     * shareText uses the text alone.
     */
    private val clipboardLabel = state.getLiveData<String?>("clipboard_label")
    private val barcodeTextRepresentation = state.getLiveData<String?>("barcode_text_representation")

    /**
     * These event streams are plain MutableLiveData rather than handle-backed fields, so pending
     * action requests are not restored with the rest of the state.
     */
    private val clipboardEvent = MutableLiveData<Event<ClipboardParams>>()
    private val shareEvent = MutableLiveData<Event<String>>()
    private val openUrlEvent = MutableLiveData<Event<String>>()
    private val dialEvent = MutableLiveData<Event<String>>()
    private val openMapEvent = MutableLiveData<Event<String>>()
    /**
     * Internal and mutable, unlike the other streams, so other code in the module can write it;
     * nothing in this class assigns it.
     */
    internal val permissionToLoadAd = MutableLiveData<Boolean>()
    /**
     * Snackbar messages go through a SingleLiveEvent rather than MutableLiveData. They are
     * assigned with value on the calling thread, not posted.
     */
    private val snackbarEvent = SingleLiveEvent<Event<SnackbarMessage>>()

    /**
     * Handle of the running ad-permission collection, kept so that the next call can cancel it
     * before starting a new one.
     */
    private var observePermissionJob: Job? = null

    /**
     * Runs once per ViewModel instance. The ad-permission collection starts before the barcode
     * lookup, and both coroutines live in viewModelScope, so they end when the ViewModel is
     * cleared.
     */
    init {
        observePermissionToLoadAdState()
        getScanResultData()
    }

    /**
     * Restarts the ad-permission collection. Cancelling the previous job first means at most one
     * collector stays alive however often this is called. The use case is invoked with Unit, and
     * its flow is handed to a SuccessResultCollector built around this ViewModel.
     */
    fun observePermissionToLoadAdState() {
        observePermissionJob?.cancel()
        observePermissionJob = viewModelScope.launch {
            observePermissionToLoadAdUseCase(Unit).collect(SuccessResultCollector(this@ScanResultViewModel))
        }
    }

    /**
     * Fetches the scan result once and routes it by value type. viewModelScope runs on the main
     * dispatcher, so after the suspend call returns the process methods may assign LiveData values
     * directly. Only Result.Success is handled: a success with null data, or any other result,
     * leaves all state untouched.
     */
    fun getScanResultData() {
        viewModelScope.launch {
            when (val result = getScanResultDataUseCase(Unit)) {
                is Result.Success -> result.data?.let { barcode ->
                    when (barcode.valueType) {
                        // TYPE_UNKNOWN and any value type not listed here both end in
                        // processUnknown.
                        Barcode.TYPE_UNKNOWN -> processUnknown(barcode)
                        Barcode.TYPE_CONTACT_INFO -> processContactInfo(barcode)
                        Barcode.TYPE_EMAIL -> processEmail(barcode)
                        Barcode.TYPE_ISBN -> processIsbn(barcode)
                        Barcode.TYPE_PHONE -> processPhone(barcode)
                        Barcode.TYPE_PRODUCT -> processProduct(barcode)
                        Barcode.TYPE_SMS -> processSms(barcode)
                        Barcode.TYPE_TEXT -> processText(barcode)
                        Barcode.TYPE_URL -> processUrl(barcode)
                        Barcode.TYPE_WIFI -> processWifi(barcode)
                        Barcode.TYPE_GEO -> processGeo(barcode)
                        Barcode.TYPE_CALENDAR_EVENT -> processCalendarEvent(barcode)
                        // Driver licence barcodes are split on documentType. "DL" gets the licence
                        // icon and heading and "ID" gets the ID card ones; both use the same
                        // layout and detail fields.
                        Barcode.TYPE_DRIVER_LICENSE -> {
                            // For a null, empty or unrecognised documentType only the icon is set.
                            // Layout, heading, clipboard label and text stay unset on a fresh
                            // start, so copyResultText and shareText do nothing until those values
                            // exist.
                            if (barcode.driverLicense?.documentType.isNullOrEmpty()) {
                                barcodeTypeIcon.value = R.drawable.ic_type_text
                            } else {
                                when (barcode.driverLicense?.documentType) {
                                    "DL" -> processDriverLicenseType(barcode)
                                    "ID" -> processIdCard(barcode)
                                    else -> {
                                        barcodeTypeIcon.value = R.drawable.ic_type_text
                                    }
                                }
                            }
                        }
                        else -> processUnknown(barcode)
                    }
                }

                else -> Unit
            }
        }
    }

    /**
     * Fills the contact fields and builds text that starts with a heading line, followed by one
     * "Label: value" line for each present field. For each field the Exist flag is written before
     * the value. A null or empty field writes only false and leaves any earlier value in place. If
     * barcode.contactInfo is null, the method sets only the type ids, the heading line, the
     * clipboard label and the text.
     */
    private fun processContactInfo(barcode: Barcode) {
        val result = StringBuilder()
        // Each process method opens with the same three pairs of writes, choosing the icon, layout
        // and heading ids for its type.
        state["barcode_type_icon"] = R.drawable.ic_type_contact_info
        barcodeTypeIcon.value = R.drawable.ic_type_contact_info
        state["barcode_type_layout"] = R.layout.layout_type_contact_info
        barcodeTypeLayout.value = R.layout.layout_type_contact_info
        state["barcode_type_text"] = R.string.contact_info
        barcodeTypeText.value = R.string.contact_info

        // Example: a card holding only a name and one phone gives three lines: the heading, the
        // name label with the name, and the phone label with the number, each ending in a newline.
        result.append(StringResources.get(R.string.contact_info)).append('\n')

        // The fields are appended in a fixed order (title, name, organization, phones, emails,
        // addresses, URLs), and this order is the order of the lines in the copied text.
        barcode.contactInfo?.let { contactInfo ->
            if (contactInfo.title.isNullOrEmpty()) {
                state["contact_info_title_exist"] = false
                contactInfoTitleExist.value = false
            } else {
                state["contact_info_title_exist"] = true
                contactInfoTitleExist.value = true
                // title comes from a Java getter, so Kotlin does not treat it as non-null after
                // isNullOrEmpty. The ?.let re-checks it before appending, even though the branch
                // has already ensured a value.
                contactInfo.title.also {
                    state["contact_info_title"] = it
                    contactInfoTitle.value = it
                }?.let { title ->
                    result.append(StringResources.get(R.string.title)).append(": ").append(title).append('\n')
                }
            }

            // If contactInfo.name is null, no name flag is written at all. Here only a null
            // formattedName counts as absent, so an empty formatted name still sets the flag true
            // and appends a name line with nothing after the label.
            contactInfo.name?.let { name ->
                if (name.formattedName == null) {
                    state["contact_info_name_exist"] = false
                    contactInfoNameExist.value = false
                } else {
                    state["contact_info_name_exist"] = true
                    contactInfoNameExist.value = true
                    name.formattedName.also {
                        state["contact_info_name"] = it
                        contactInfoName.value = it
                    }?.let {
                        result.append(StringResources.get(R.string.name)).append(": ").append(it).append('\n')
                    }
                }
            }

            // Organization follows the same pattern as title: the flag is false for null or empty;
            // otherwise the flag is set true, the value stored and a labelled line appended.
            if (contactInfo.organization.isNullOrEmpty()) {
                state["contact_info_organization_exist"] = false
                contactInfoOrganizationExist.value = false
            } else {
                state["contact_info_organization_exist"] = true
                contactInfoOrganizationExist.value = true
                contactInfo.organization.also {
                    state["contact_info_organization"] = it
                    contactInfoOrganization.value = it
                }?.let { organization ->
                    result.append(StringResources.get(R.string.organization)).append(": ").append(organization).append('\n')
                }
            }

            if (contactInfo.phones.isNullOrEmpty()) {
                state["contact_info_phones_exist"] = false
                contactInfoPhonesExist.value = false
            } else {
                state["contact_info_phones_exist"] = true
                contactInfoPhonesExist.value = true
                // Entries without a number are dropped. The flag comes from the raw list, so a
                // list whose entries all lack numbers stores an empty list with the flag true, and
                // the appended line has the label and nothing after it.
                contactInfo.phones.map { it.number }.filterNotNull().also {
                    state["contact_info_phones"] = it
                    contactInfoPhones.value = it
                }.let {
                    result.append(StringResources.get(R.string.phone_number)).append(": ")
                        .append(it.joinToString(", ")).append('\n')
                }
            }

            if (contactInfo.emails.isNullOrEmpty()) {
                state["contact_info_emails_exist"] = false
                contactInfoEmailsExist.value = false
            } else {
                state["contact_info_emails_exist"] = true
                contactInfoEmailsExist.value = true
                // Emails are handled like the phones: each entry is mapped to its address, nulls
                // are dropped, and the remaining addresses are stored and joined with ", " into
                // one line.
                contactInfo.emails.map { it.address }.filterNotNull().also {
                    state["contact_info_emails"] = it
                    contactInfoEmails.value = it
                }?.let {
                    result.append(StringResources.get(R.string.email_address)).append(": ")
                        .append(it.joinToString(", ")).append('\n')
                }
            }

            if (contactInfo.addresses.isNullOrEmpty()) {
                state["contact_info_addresses_exist"] = false
                contactInfoAddressesExist.value = false
            } else {
                state["contact_info_addresses_exist"] = true
                contactInfoAddressesExist.value = true
                // Each postal address becomes one string, its lines joined by ", ", so lines "A"
                // and "B" give "A, B". The text line joins all addresses with the same separator,
                // so the addresses "A, B" and "C" read "A, B, C" and the boundary between them is
                // lost in the text.
                contactInfo.addresses.map { it.addressLines.joinToString(", ") }
                    .also {
                        state["contact_info_addresses"] = it
                        contactInfoAddresses.value = it
                    }.let {
                        result.append(StringResources.get(R.string.address)).append(": ")
                            .append(it.joinToString(", ")).append('\n')
                    }
            }

            if (contactInfo.urls.isNullOrEmpty()) {
                state["contact_info_urls_exist"] = false
                contactInfoUrlsExist.value = false
            } else {
                state["contact_info_urls_exist"] = true
                contactInfoUrlsExist.value = true
                // URLs are stored exactly as the list gives them, with no mapping or filtering,
                // and are joined with ", " for the text line.
                contactInfo.urls.also {
                    state["contact_info_urls"] = it
                    contactInfoUrls.value = it
                }.let {
                    result.append(StringResources.get(R.string.web_page)).append(": ")
                        .append(it.joinToString(", ")).append('\n')
                }
            }
        }

        // The clipboard label is the localized type heading. It and the text are written last, so
        // the text includes every line appended above.
        state["clipboard_label"] = StringResources.get(R.string.contact_info)
        clipboardLabel.value = StringResources.get(R.string.contact_info)
        state["barcode_text_representation"] = result.toString()
        barcodeTextRepresentation.value = result.toString()
    }

    /**
     * Fills the email fields and the text, in the same heading-plus-labelled-lines shape as the
     * contact info. BarcodeLabels.emailType turns the type into a label; the address, subject and
     * body are stored as scanned.
     */
    private fun processEmail(barcode: Barcode) {
        val result = StringBuilder()
        state["barcode_type_icon"] = R.drawable.ic_type_email
        barcodeTypeIcon.value = R.drawable.ic_type_email
        state["barcode_type_layout"] = R.layout.layout_type_email
        barcodeTypeLayout.value = R.layout.layout_type_email
        state["barcode_type_text"] = R.string.email
        barcodeTypeText.value = R.string.email

        result.append(StringResources.get(R.string.email)).append('\n')
        // With no email payload, only the heading line is produced and no email flags are written,
        // so every email Exist flag stays null.
        barcode.email?.let { email ->
            state["email_type_exist"] = true
            emailTypeExist.value = true
            // The type flag is raised just above and lowered in the run block when the label is
            // null or empty. Its final value therefore tells whether a type line was added, but
            // observers may receive true and then false in the same pass.
            BarcodeLabels.emailType(email.type)?.takeIf { it.isNotEmpty() }?.also {
                state["email_type"] = it
                emailType.value = it
                result.append(StringResources.get(R.string.email_type)).append(": ").append(it).append('\n')
            } ?: run {
                state["email_type_exist"] = false
                emailTypeExist.value = false
            }

            // Address, subject and body each follow the flag, store, append pattern. The body is
            // appended under the message label, so a multi-line body spans several lines of the
            // text.
            if (email.address.isNullOrEmpty()) {
                state["email_address_exist"] = false
                emailAddressExist.value = false
            } else {
                state["email_address_exist"] = true
                emailAddressExist.value = true
                email.address.also {
                    state["email_address"] = it
                    emailAddress.value = it
                }?.let {
                    result.append(StringResources.get(R.string.email_address)).append(": ").append(it).append('\n')
                }
            }

            if (email.subject.isNullOrEmpty()) {
                state["email_subject_exist"] = false
                emailSubjectExist.value = false
            } else {
                state["email_subject_exist"] = true
                emailSubjectExist.value = true
                email.subject.also {
                    state["email_subject"] = it
                    emailSubject.value = it
                }?.let {
                    result.append(StringResources.get(R.string.subject)).append(": ").append(it).append('\n')
                }
            }

            if (email.body.isNullOrEmpty()) {
                state["email_body_exist"] = false
                emailBodyExist.value = false
            } else {
                state["email_body_exist"] = true
                emailBodyExist.value = true
                email.body.also {
                    state["email_body"] = it
                    emailBody.value = it
                }?.let {
                    result.append(StringResources.get(R.string.message)).append(": ").append(it).append('\n')
                }
            }
        }

        // The copy label is the email heading string, the same string used for the heading line at
        // the top of the text.
        state["clipboard_label"] = StringResources.get(R.string.email)
        clipboardLabel.value = StringResources.get(R.string.email)
        state["barcode_text_representation"] = result.toString()
        barcodeTextRepresentation.value = result.toString()
    }

    /**
     * Stores latitude and longitude and builds text with no heading line, just "lat, lng" and a
     * newline using Double's default formatting; 48.85 and 2.35 give "48.85, 2.35". Without a geo
     * point the text is empty, but the label is still set.
     */
    private fun processGeo(barcode: Barcode) {
        val result = StringBuilder()
        state["barcode_type_icon"] = R.drawable.ic_type_geo
        barcodeTypeIcon.value = R.drawable.ic_type_geo
        state["barcode_type_layout"] = R.layout.layout_type_geo
        barcodeTypeLayout.value = R.layout.layout_type_geo
        state["barcode_type_text"] = R.string.geo
        barcodeTypeText.value = R.string.geo

        // Unlike the string fields, the check here is only for null; coordinates of 0.0 still
        // count as present.
        if (barcode.geoPoint == null) {
            state["geo_point_exist"] = false
            geoPointExist.value = false
        } else {
            state["geo_point_exist"] = true
            geoPointExist.value = true
            // geoPoint comes from a Java getter, so Kotlin cannot smart-cast it after the null
            // check. The safe call reads it again and runs the block only for a non-null point.
            barcode.geoPoint?.let { geoPoint ->
                state["geo_point_lat"] = geoPoint.lat
                state["geo_point_lng"] = geoPoint.lng
                geoPointLat.value = geoPoint.lat
                geoPointLng.value = geoPoint.lng
                result.append("${geoPoint.lat}, ${geoPoint.lng}").append('\n')
            }
        }

        state["clipboard_label"] = StringResources.get(R.string.geo)
        clipboardLabel.value = StringResources.get(R.string.geo)
        state["barcode_text_representation"] = result.toString()
        barcodeTextRepresentation.value = result.toString()
    }

    /**
     * Stores the display value as the ISBN. Unlike the types built with a StringBuilder, the
     * copied and shared text is the raw display value with no heading line.
     */
    private fun processIsbn(barcode: Barcode) {
        state["barcode_type_icon"] = R.drawable.ic_type_isbn
        barcodeTypeIcon.value = R.drawable.ic_type_isbn
        state["barcode_type_layout"] = R.layout.layout_type_isbn
        barcodeTypeLayout.value = R.layout.layout_type_isbn
        state["barcode_type_text"] = R.string.isbn
        barcodeTypeText.value = R.string.isbn

        // takeIf turns an empty display value into null, so both "" and null take the run branch
        // and set the flag to false.
        barcode.displayValue?.takeIf { it.isNotEmpty() }?.also {
            state["isbn_exist"] = true
            isbnExist.value = true
            barcode.displayValue.also {
                state["isbn"] = it
                isbn.value = it
            }
        } ?: run {
            state["isbn_exist"] = false
            isbnExist.value = false
        }

        state["clipboard_label"] = StringResources.get(R.string.isbn)
        clipboardLabel.value = StringResources.get(R.string.isbn)
        // The text is displayValue itself, so it is null when the barcode has none. In that case
        // copyResultText and shareText do nothing even though the label is set.
        state["barcode_text_representation"] = barcode.displayValue
        barcodeTextRepresentation.value = barcode.displayValue
    }

    /**
     * Fills the phone fields. The number is normalised before it is stored, so dialPhoneNumber,
     * the view and the copied text all use the same form.
     */
    private fun processPhone(barcode: Barcode) {
        val result = StringBuilder()
        state["barcode_type_icon"] = R.drawable.ic_type_phone
        barcodeTypeIcon.value = R.drawable.ic_type_phone
        state["barcode_type_layout"] = R.layout.layout_type_phone_number
        barcodeTypeLayout.value = R.layout.layout_type_phone_number
        state["barcode_type_text"] = R.string.phone_number
        barcodeTypeText.value = R.string.phone_number

        // The heading line and the number line both use the phone_number string, so the text shows
        // that label twice.
        result.append(StringResources.get(R.string.phone_number)).append('\n')
        barcode.phone?.let { phone ->
            state["phone_type_exist"] = true
            phoneTypeExist.value = true
            // BarcodeLabels.phoneType supplies the label. The flag handling matches the email
            // type: the flag is raised first and lowered when the label is null or empty.
            BarcodeLabels.phoneType(phone.type)?.takeIf { it.isNotEmpty() }?.also {
                state["phone_type"] = it
                phoneType.value = it
                result.append(StringResources.get(R.string.phone_type)).append(": ").append(it).append('\n')
            } ?: run {
                state["phone_type_exist"] = false
                phoneTypeExist.value = false
            }

            // An empty number sets the flag false and appends nothing, and dialPhoneNumber then
            // finds no value to dial on a fresh start.
            if (phone.number.isNullOrEmpty()) {
                state["phone_number_exist"] = false
                phoneNumberExist.value = false
            } else {
                state["phone_number_exist"] = true
                phoneNumberExist.value = true
                phone.number?.let { number ->
                    // An international "00" prefix is shown as "+"
                    val normalizedNumber = when {
                        // replaceRange swaps exactly the first two characters, so "0012345"
                        // becomes "+12345". A number with a single leading zero, such as "012345",
                        // does not match the check and stays as it is.
                        number.startsWith("00") -> number.replaceRange(0, 2, "+").toString()
                        else -> number
                    }
                    normalizedNumber.also {
                        state["phone_number"] = it
                        phoneNumber.value = it
                    }.let {
                        result.append(StringResources.get(R.string.phone_number)).append(": ").append(it).append('\n')
                    }
                }
            }
        }

        // The phone copy label reuses the heading string; the number itself is not the clipboard
        // label, only part of the text.
        state["clipboard_label"] = StringResources.get(R.string.phone_number)
        clipboardLabel.value = StringResources.get(R.string.phone_number)
        state["barcode_text_representation"] = result.toString()
        barcodeTextRepresentation.value = result.toString()
    }

    /**
     * Works like processIsbn: the display value becomes the product number and also the whole
     * copied and shared text, with no heading line.
     */
    private fun processProduct(barcode: Barcode) {
        state["barcode_type_icon"] = R.drawable.ic_type_product
        barcodeTypeIcon.value = R.drawable.ic_type_product
        state["barcode_type_layout"] = R.layout.layout_type_product
        barcodeTypeLayout.value = R.layout.layout_type_product
        state["barcode_type_text"] = R.string.product
        barcodeTypeText.value = R.string.product

        // An empty or missing display value sets the product flag false and stores no number.
        barcode.displayValue?.takeIf { it.isNotEmpty() }?.also {
            state["product_number_exist"] = true
            productNumberExist.value = true
            barcode.displayValue.also {
                state["product_number"] = it
                productNumber.value = it
            }
        } ?: run {
            state["product_number_exist"] = false
            productNumberExist.value = false
        }

        state["clipboard_label"] = StringResources.get(R.string.product)
        clipboardLabel.value = StringResources.get(R.string.product)
        // The text is the same raw string that the product number holds, so copying and sharing
        // send the scanned value unchanged, or nothing when it is null.
        state["barcode_text_representation"] = barcode.displayValue
        barcodeTextRepresentation.value = barcode.displayValue
    }

    /**
     * Fills the SMS number and message and builds text from a heading line, a number line and a
     * message line.
     */
    private fun processSms(barcode: Barcode) {
        val result = StringBuilder()
        state["barcode_type_icon"] = R.drawable.ic_type_sms
        barcodeTypeIcon.value = R.drawable.ic_type_sms
        state["barcode_type_layout"] = R.layout.layout_type_sms
        barcodeTypeLayout.value = R.layout.layout_type_sms
        state["barcode_type_text"] = R.string.sms
        barcodeTypeText.value = R.string.sms

        result.append(StringResources.get(R.string.sms)).append('\n')
        // With no SMS payload only the heading line is produced and the SMS flags stay null.
        barcode.sms?.let { sms ->
            if (sms.phoneNumber.isNullOrEmpty()) {
                state["sms_phone_number_exist"] = false
                smsPhoneNumberExist.value = false
            } else {
                state["sms_phone_number_exist"] = true
                smsPhoneNumberExist.value = true
                // The SMS number is stored as scanned, without the "00" to "+" rewrite that
                // processPhone applies, and dialPhoneNumber does not read it.
                sms.phoneNumber.also {
                    state["sms_phone_number"] = it
                    smsPhoneNumber.value = it
                }?.let {
                    result.append(StringResources.get(R.string.phone_number)).append(": ").append(it).append('\n')
                }
            }

            // The message is appended under the same message label that processEmail uses for the
            // body.
            if (sms.message.isNullOrEmpty()) {
                state["sms_message_exist"] = false
                smsMessageExist.value = false
            } else {
                state["sms_message_exist"] = true
                smsMessageExist.value = true
                sms.message.also {
                    state["sms_message"] = it
                    smsMessage.value = it
                }?.let {
                    result.append(StringResources.get(R.string.message)).append(": ").append(it).append('\n')
                }
            }
        }

        state["clipboard_label"] = StringResources.get(R.string.sms)
        clipboardLabel.value = StringResources.get(R.string.sms)
        state["barcode_text_representation"] = result.toString()
        barcodeTextRepresentation.value = result.toString()
    }

    /**
     * Works like processIsbn, with the text icon, layout and heading; the display value becomes
     * both the text field and the copied and shared text.
     */
    private fun processText(barcode: Barcode) {
        state["barcode_type_icon"] = R.drawable.ic_type_text
        barcodeTypeIcon.value = R.drawable.ic_type_text
        state["barcode_type_layout"] = R.layout.layout_type_text
        barcodeTypeLayout.value = R.layout.layout_type_text
        state["barcode_type_text"] = R.string.text
        barcodeTypeText.value = R.string.text

        // As in the other single-value types, "" and null both set the flag false.
        barcode.displayValue?.takeIf { it.isNotEmpty() }?.also {
            state["text_exist"] = true
            textExist.value = true
            barcode.displayValue.also {
                state["text"] = it
                text.value = it
            }
        } ?: run {
            state["text_exist"] = false
            textExist.value = false
        }

        state["clipboard_label"] = StringResources.get(R.string.text)
        clipboardLabel.value = StringResources.get(R.string.text)
        // The shared text equals the text field itself, so sharing a text barcode sends the
        // scanned content unchanged.
        state["barcode_text_representation"] = barcode.displayValue
        barcodeTextRepresentation.value = barcode.displayValue
    }

    /**
     * Builds a heading line, a title line and a URL line. The heading and clipboard label use the
     * web_page string, while the link line is labelled with the url string.
     */
    private fun processUrl(barcode: Barcode) {
        val result = StringBuilder()
        state["barcode_type_icon"] = R.drawable.ic_type_url
        barcodeTypeIcon.value = R.drawable.ic_type_url
        state["barcode_type_layout"] = R.layout.layout_type_url
        barcodeTypeLayout.value = R.layout.layout_type_url
        state["barcode_type_text"] = R.string.web_page
        barcodeTypeText.value = R.string.web_page

        result.append(StringResources.get(R.string.web_page)).append('\n')
        // Without a URL payload no title or link flags are written and the text holds only the
        // heading, so openUrl has nothing to open on a fresh start.
        barcode.url?.let { url ->
            if (url.title.isNullOrEmpty()) {
                state["url_exist"] = false
                urlTitleExist.value = false
            } else {
                state["url_exist"] = true
                urlTitleExist.value = true
                url.title.also {
                    state["url"] = it
                    urlTitle.value = it
                }?.let {
                    result.append(StringResources.get(R.string.title)).append(": ").append(it).append('\n')
                }
            }

            // Only a non-empty link is stored in urlUrl, which is the value openUrl posts.
            if (url.url.isNullOrEmpty()) {
                state["urlurl_exist"] = false
                urlUrlExist.value = false
            } else {
                state["urlurl_exist"] = true
                urlUrlExist.value = true
                url.url.also {
                    state["urlurl"] = it
                    urlUrl.value = it
                }?.let {
                    result.append(StringResources.get(R.string.url)).append(": ").append(it).append('\n')
                }
            }
        }

        state["clipboard_label"] = StringResources.get(R.string.web_page)
        clipboardLabel.value = StringResources.get(R.string.web_page)
        state["barcode_text_representation"] = result.toString()
        barcodeTextRepresentation.value = result.toString()
    }

    /**
     * Fills the Wi-Fi fields and builds text from a heading line followed by the encryption type,
     * SSID and password lines, in that order.
     */
    private fun processWifi(barcode: Barcode) {
        val result = StringBuilder()
        state["barcode_type_icon"] = R.drawable.ic_type_wifi
        barcodeTypeIcon.value = R.drawable.ic_type_wifi
        state["barcode_type_layout"] = R.layout.layout_type_wifi
        barcodeTypeLayout.value = R.layout.layout_type_wifi
        state["barcode_type_text"] = R.string.wifi
        barcodeTypeText.value = R.string.wifi

        result.append(StringResources.get(R.string.wifi)).append('\n')
        // Without a Wi-Fi payload only the heading line is produced and copyWifiPassword has
        // nothing to copy on a fresh start.
        barcode.wifi?.let { wifi ->
            state["wifi_encryption_type_exist"] = true
            wifiEncryptionTypeExist.value = true
            // BarcodeLabels.wifiEncryptionType supplies the label, with the same raise-then-lower
            // flag handling as the email and phone types.
            BarcodeLabels.wifiEncryptionType(wifi.encryptionType)?.takeIf { it.isNotEmpty() }?.also {
                state["wifi_encryption_type"] = it
                wifiEncryptionType.value = it
                result.append(StringResources.get(R.string.encryption_type)).append(": ").append(it).append('\n')
            } ?: run {
                state["wifi_encryption_type_exist"] = false
                wifiEncryptionTypeExist.value = false
            }

            // The SSID is stored and appended as scanned.
            if (wifi.ssid.isNullOrEmpty()) {
                state["wifi_ssid_exist"] = false
                wifiSsidExist.value = false
            } else {
                state["wifi_ssid_exist"] = true
                wifiSsidExist.value = true
                wifi.ssid.also {
                    state["wifi_ssid"] = it
                    wifiSsid.value = it
                }?.let {
                    result.append(StringResources.get(R.string.ssid)).append(": ").append(it).append('\n')
                }
            }

            // The password line is part of the text, so copyResultText and shareText carry it
            // along with the SSID; copyWifiPassword copies the password alone.
            if (wifi.password.isNullOrEmpty()) {
                state["wifi_password_exist"] = false
                wifiPasswordExist.value = false
            } else {
                state["wifi_password_exist"] = true
                wifiPasswordExist.value = true
                wifi.password.also {
                    state["wifi_exist"] = it
                    wifiPassword.value = it
                }?.let {
                    result.append(StringResources.get(R.string.password)).append(": ").append(it).append('\n')
                }
            }
        }

        state["clipboard_label"] = StringResources.get(R.string.wifi)
        clipboardLabel.value = StringResources.get(R.string.wifi)
        state["barcode_text_representation"] = result.toString()
        barcodeTextRepresentation.value = result.toString()
    }

    /**
     * Uses the text layout with the unknown icon and the empty heading string. Unlike processText,
     * the text comes from a StringBuilder, so it is "" rather than null when there is no display
     * value, and it has no heading line.
     */
    private fun processUnknown(barcode: Barcode) {
        val result = StringBuilder()
        state["barcode_type_icon"] = R.drawable.ic_type_unknown
        barcodeTypeIcon.value = R.drawable.ic_type_unknown
        state["barcode_type_layout"] = R.layout.layout_type_text
        barcodeTypeLayout.value = R.layout.layout_type_text
        state["barcode_type_text"] = R.string.empty
        barcodeTypeText.value = R.string.empty

        // A non-empty display value sets the flag, is stored as the unknown text and becomes the
        // whole copied text.
        barcode.displayValue?.takeIf { it.isNotEmpty() }?.also {
            state["unknown_exist"] = true
            unknownExist.value = true
            barcode.displayValue.also {
                state["unknown"] = it
                unknownText.value = it
            }?.let {
                result.append(it)
            }
        } ?: run {
            state["unknown_exist"] = false
            unknownExist.value = false
        }

        // The unknown type borrows the text string for its clipboard label, while its heading id
        // is the empty string.
        state["clipboard_label"] = StringResources.get(R.string.text)
        clipboardLabel.value = StringResources.get(R.string.text)
        state["barcode_text_representation"] = result.toString()
        barcodeTextRepresentation.value = result.toString()
    }

    /**
     * Sets the driver licence icon and heading, then lets processDriverLicenseDetails fill the
     * fields and the text.
     */
    private fun processDriverLicenseType(barcode: Barcode) {
        state["barcode_type_icon"] = R.drawable.ic_type_driver_license
        barcodeTypeIcon.value = R.drawable.ic_type_driver_license
        state["barcode_type_layout"] = R.layout.layout_type_driver_license
        barcodeTypeLayout.value = R.layout.layout_type_driver_license
        state["barcode_type_text"] = R.string.driver_license
        barcodeTypeText.value = R.string.driver_license

        processDriverLicenseDetails(barcode)
        // Written after the details call, which sets the text, so both halves of the copy pair are
        // in place when this method returns.
        state["clipboard_label"] = StringResources.get(R.string.driver_license)
        clipboardLabel.value = StringResources.get(R.string.driver_license)
    }

    /**
     * Shares the driver licence layout and detail fields with processDriverLicenseType and differs
     * only in its icon, heading and clipboard label.
     */
    private fun processIdCard(barcode: Barcode) {
        state["barcode_type_icon"] = R.drawable.ic_type_id_card
        barcodeTypeIcon.value = R.drawable.ic_type_id_card
        state["barcode_type_layout"] = R.layout.layout_type_driver_license
        barcodeTypeLayout.value = R.layout.layout_type_driver_license
        state["barcode_type_text"] = R.string.id_card
        barcodeTypeText.value = R.string.id_card

        processDriverLicenseDetails(barcode)
        state["clipboard_label"] = StringResources.get(R.string.id_card)
        clipboardLabel.value = StringResources.get(R.string.id_card)
    }

    /**
     * Start and end are passed through CalendarDateTimes.format before they are stored; the other
     * fields are stored as scanned. The text is the heading line followed by organizer, status,
     * start, end, summary, description and location lines, in that order.
     */
    private fun processCalendarEvent(barcode: Barcode) {
        val result = StringBuilder()
        state["barcode_type_icon"] = R.drawable.ic_type_calendar_event
        barcodeTypeIcon.value = R.drawable.ic_type_calendar_event
        state["barcode_type_layout"] = R.layout.layout_type_calendar_event
        barcodeTypeLayout.value = R.layout.layout_type_calendar_event
        state["barcode_type_text"] = R.string.calendar_event
        barcodeTypeText.value = R.string.calendar_event

        result.append(StringResources.get(R.string.calendar_event)).append('\n')
        // Without a calendar payload only the heading line is produced and all calendar flags stay
        // null.
        barcode.calendarEvent?.let { calendarEvent ->
            if (calendarEvent.organizer.isNullOrEmpty()) {
                state["calendar_event_organizer_exist"] = false
                calendarEventOrganizerExist.value = false
            } else {
                state["calendar_event_organizer_exist"] = true
                calendarEventOrganizerExist.value = true
                calendarEvent.organizer.also {
                    state["calendar_event_organizer"] = it
                    calendarEventOrganizer.value = it
                }?.let {
                    result.append(StringResources.get(R.string.organizer)).append(": ").append(it).append('\n')
                }
            }

            // Status is kept as the scanned string, with no mapping to a label, unlike the email,
            // phone and Wi-Fi types.
            if (calendarEvent.status.isNullOrEmpty()) {
                state["calendar_event_status_exist"] = false
                calendarEventStatusExist.value = false
            } else {
                state["calendar_event_status_exist"] = true
                calendarEventStatusExist.value = true
                calendarEvent.status.also {
                    state["calendar_event_status"] = it
                    calendarEventStatus.value = it
                }?.let {
                    result.append(StringResources.get(R.string.status)).append(": ").append(it).append('\n')
                }
            }

            // start is an object rather than a string, so a plain null check decides the flag, and
            // it is formatted only when present.
            if (calendarEvent.start == null) {
                state["calendar_event_start_time_exist"] = false
                calendarEventStartTimeExist.value = false
            } else {
                state["calendar_event_start_time_exist"] = true
                calendarEventStartTimeExist.value = true
                // The formatted string is both stored and appended, so the view and the copied
                // text show the same form of the time.
                calendarEvent.start?.let { CalendarDateTimes.format(it) }?.also {
                    state["calendar_event_start_time"] = it
                    calendarEventStartTime.value = it
                }?.let {
                    result.append(StringResources.get(R.string.start_time)).append(": ").append(it).append('\n')
                }
            }

            // The end time follows the same null-check, format, store and append steps as the
            // start time.
            if (calendarEvent.end == null) {
                state["calendar_event_end_time_exist"] = false
                calendarEventEndTimeExist.value = false
            } else {
                state["calendar_event_end_time_exist"] = true
                calendarEventEndTimeExist.value = true
                calendarEvent.end?.let { CalendarDateTimes.format(it) }?.also {
                    state["calendar_event_end_time"] = it
                    calendarEventEndTime.value = it
                }?.let {
                    result.append(StringResources.get(R.string.end_time)).append(": ").append(it).append('\n')
                }
            }

            if (calendarEvent.summary.isNullOrEmpty()) {
                state["calendar_event_summary_exist"] = false
                calendarEventSummaryExist.value = false
            } else {
                state["calendar_event_summary_exist"] = true
                calendarEventSummaryExist.value = true
                calendarEvent.summary.also {
                    state["calendar_event_summary"] = it
                    calendarEventSummary.value = it
                }?.let {
                    result.append(StringResources.get(R.string.summary)).append(": ").append(it).append('\n')
                }
            }

            if (calendarEvent.description.isNullOrEmpty()) {
                state["calendar_event_description_exist"] = false
                calendarEventDescriptionExist.value = false
            } else {
                state["calendar_event_description_exist"] = true
                calendarEventDescriptionExist.value = true
                calendarEvent.description.also {
                    state["calendar_event_description"] = it
                    calendarEventDescription.value = it
                }?.let {
                    result.append(StringResources.get(R.string.description)).append(": ").append(it).append('\n')
                }
            }

            if (calendarEvent.location.isNullOrEmpty()) {
                state["calendar_event_location_exist"] = false
                calendarEventLocationExist.value = false
            } else {
                state["calendar_event_location_exist"] = true
                calendarEventLocationExist.value = true
                calendarEvent.location.also {
                    state["calendar_event_location"] = it
                    calendarEventLocation.value = it
                }?.let {
                    result.append(StringResources.get(R.string.location)).append(": ").append(it).append('\n')
                }
            }
        }

        state["clipboard_label"] = StringResources.get(R.string.calendar_event)
        clipboardLabel.value = StringResources.get(R.string.calendar_event)
        state["barcode_text_representation"] = result.toString()
        barcodeTextRepresentation.value = result.toString()
    }

    /**
     * Fills the licence fields shared by the licence and ID card paths and builds their text.
     * There is no heading line, so the text starts with the first present field, and a null
     * driverLicense leaves it empty. It sets no type ids and no clipboard label; its two callers
     * do that.
     */
    private fun processDriverLicenseDetails(barcode: Barcode) {
        val result = StringBuilder()
        // Each licence field follows the same steps: the flag is false for null or empty;
        // otherwise the flag is set true, the raw string stored and a labelled line appended.
        // Dates stay as the scanned strings, unlike calendar times, which are formatted.
        barcode.driverLicense?.let { driverLicense ->
            if (driverLicense.licenseNumber.isNullOrEmpty()) {
                state["driver_license_number_exist"] = false
                driverLicenseNumberExist.value = false
            } else {
                state["driver_license_number_exist"] = true
                driverLicenseNumberExist.value = true
                driverLicense.licenseNumber.also {
                    state["driver_license_number"] = it
                    driverLicenseNumber.value = it
                }?.let {
                    result.append(StringResources.get(R.string.license_number)).append(": ").append(it).append('\n')
                }
            }

            if (driverLicense.firstName.isNullOrEmpty()) {
                state["driver_license_first_name_exist"] = false
                driverLicenseFirstNameExist.value = false
            } else {
                state["driver_license_first_name_exist"] = true
                driverLicenseFirstNameExist.value = true
                driverLicense.firstName.also {
                    state["driver_license_first_name"] = it
                    driverLicenseFirstName.value = it
                }?.let {
                    result.append(StringResources.get(R.string.first_name)).append(": ").append(it).append('\n')
                }
            }

            if (driverLicense.middleName.isNullOrEmpty()) {
                state["driver_license_middle_name_exist"] = false
                driverLicenseMiddleNameExist.value = false
            } else {
                state["driver_license_middle_name_exist"] = true
                driverLicenseMiddleNameExist.value = true
                driverLicense.middleName.also {
                    state["driver_license_middle_name"] = it
                    driverLicenseMiddleName.value = it
                }?.let {
                    result.append(StringResources.get(R.string.middle_name)).append(": ").append(it).append('\n')
                }
            }

            if (driverLicense.lastName.isNullOrEmpty()) {
                state["driver_license_last_name_exist"] = false
                driverLicenseLastNameExist.value = false
            } else {
                state["driver_license_last_name_exist"] = true
                driverLicenseLastNameExist.value = true
                driverLicense.lastName.also {
                    state["driver_license_last_name"] = it
                    driverLicenseLastName.value = it
                }?.let {
                    result.append(StringResources.get(R.string.last_name)).append(": ").append(it).append('\n')
                }
            }

            // The gender flag is first set from the raw text and then forced to false below when
            // no resource is found. It ends true only when the text is non-empty and maps to a
            // resource; empty text gives false from both steps.
            if (driverLicense.gender.isNullOrEmpty()) {
                state["driver_license_gender_exist"] = false
                driverLicenseGenderExist.value = false
            } else {
                state["driver_license_gender_exist"] = true
                driverLicenseGenderExist.value = true
            }
            // GenderResources.of turns the raw text into a nullable string resource id. The id is
            // stored, and the text line resolves it back to localized text with
            // StringResources.get.
            GenderResources.of(driverLicense.gender)?.also {
                state["driver_license_gender"] = it
                driverLicenseGender.value = it
            }?.let {
                result.append(StringResources.get(R.string.gender)).append(": ").append(StringResources.get(it)).append('\n')
            } ?: run {
                state["driver_license_gender_exist"] = false
                driverLicenseGenderExist.value = false
            }

            // Birth, issue and expiry dates are appended in that order after the gender line.
            if (driverLicense.birthDate.isNullOrEmpty()) {
                state["driver_license_birth_date_exist"] = false
                driverLicenseBirthDateExist.value = false
            } else {
                state["driver_license_birth_date_exist"] = true
                driverLicenseBirthDateExist.value = true
                driverLicense.birthDate.also {
                    state["driver_license_birth_date"] = it
                    driverLicenseBirthDate.value = it
                }?.let {
                    result.append(StringResources.get(R.string.birth_date)).append(": ").append(it).append('\n')
                }
            }

            if (driverLicense.issueDate.isNullOrEmpty()) {
                state["driver_license_issue_date_exist"] = false
                driverLicenseIssueDateExist.value = false
            } else {
                state["driver_license_issue_date_exist"] = true
                driverLicenseIssueDateExist.value = true
                driverLicense.issueDate.also {
                    state["driver_license_issue_date"] = it
                    driverLicenseIssueDate.value = it
                }?.let {
                    result.append(StringResources.get(R.string.issue_date)).append(": ").append(it).append('\n')
                }
            }

            if (driverLicense.expiryDate.isNullOrEmpty()) {
                state["driver_license_expiry_date_exist"] = false
                driverLicenseExpiryDateExist.value = false
            } else {
                state["driver_license_expiry_date_exist"] = true
                driverLicenseExpiryDateExist.value = true
                driverLicense.expiryDate.also {
                    state["driver_license_expiry_date"] = it
                    driverLicenseExpiryDate.value = it
                }?.let {
                    result.append(StringResources.get(R.string.expiry_date)).append(": ").append(it).append('\n')
                }
            }

            if (driverLicense.issuingCountry.isNullOrEmpty()) {
                state["driver_license_issuing_country_exist"] = false
                driverLicenseIssuingCountryExist.value = false
            } else {
                state["driver_license_issuing_country_exist"] = true
                driverLicenseIssuingCountryExist.value = true
                driverLicense.issuingCountry.also {
                    state["driver_license_issuing_country"] = it
                    driverLicenseIssuingCountry.value = it
                }?.let {
                    result.append(StringResources.get(R.string.issuing_country)).append(": ").append(it).append('\n')
                }
            }

            // Address parts are appended zip, state, city, street, in that order, after the
            // issuing country.
            if (driverLicense.addressZip.isNullOrEmpty()) {
                state["driver_license_address_zip_exist"] = false
                driverLicenseAddressZipExist.value = false
            } else {
                state["driver_license_address_zip_exist"] = true
                driverLicenseAddressZipExist.value = true
                driverLicense.addressZip.also {
                    state["driver_license_address_zip"] = it
                    driverLicenseAddressZip.value = it
                }?.let {
                    result.append(StringResources.get(R.string.address_zip)).append(": ").append(it).append('\n')
                }
            }

            if (driverLicense.addressState.isNullOrEmpty()) {
                state["driver_license_address_state_exist"] = false
                driverLicenseAddressStateExist.value = false
            } else {
                state["driver_license_address_state_exist"] = true
                driverLicenseAddressStateExist.value = true
                driverLicense.addressState.also {
                    state["driver_license_address_state"] = it
                    driverLicenseAddressState.value = it
                }?.let {
                    result.append(StringResources.get(R.string.address_state)).append(": ").append(it).append('\n')
                }
            }

            if (driverLicense.addressCity.isNullOrEmpty()) {
                state["driver_license_address_city_exist"] = false
                driverLicenseAddressCityExist.value = false
            } else {
                state["driver_license_address_city_exist"] = true
                driverLicenseAddressCityExist.value = true
                driverLicense.addressCity.also {
                    state["driver_license_address_city"] = it
                    driverLicenseAddressCity.value = it
                }?.let {
                    result.append(StringResources.get(R.string.address_city)).append(": ").append(it).append('\n')
                }
            }

            if (driverLicense.addressStreet.isNullOrEmpty()) {
                state["driver_license_address_street_exist"] = false
                driverLicenseAddressStreetExist.value = false
            } else {
                state["driver_license_address_street_exist"] = true
                driverLicenseAddressStreetExist.value = true
                driverLicense.addressStreet.also {
                    state["driver_license_address_street"] = it
                    driverLicenseAddressStreet.value = it
                }?.let {
                    result.append(StringResources.get(R.string.address_street)).append(": ").append(it).append('\n')
                }
            }
        }
        // Written even when driverLicense is null, which gives an empty text that copyResultText
        // will still copy once the caller sets the label.
        state["barcode_text_representation"] = result.toString()
        barcodeTextRepresentation.value = result.toString()
    }

    /**
     * The getters expose read-only views of the fields. Observers receive values restored from the
     * handle as well as those set during processing.
     */
    fun getBarcodeTypeIcon(): LiveData<Int> = barcodeTypeIcon
    fun getBarcodeTypeLayout(): LiveData<Int> = barcodeTypeLayout
    fun getBarcodeTypeText(): LiveData<Int> = barcodeTypeText

    fun getDriverLicenseFirstName(): LiveData<String?> = driverLicenseFirstName
    fun getDriverLicenseFirstNameExist(): LiveData<Boolean?> = driverLicenseFirstNameExist
    fun getDriverLicenseBirthDate(): LiveData<String?> = driverLicenseBirthDate
    fun getDriverLicenseBirthDateExist(): LiveData<Boolean?> = driverLicenseBirthDateExist
    fun getDriverLicenseIssueDate(): LiveData<String?> = driverLicenseIssueDate
    fun getDriverLicenseIssueDateExist(): LiveData<Boolean?> = driverLicenseIssueDateExist
    fun getDriverLicenseExpiryDate(): LiveData<String?> = driverLicenseExpiryDate
    fun getDriverLicenseExpiryDateExist(): LiveData<Boolean?> = driverLicenseExpiryDateExist
    fun getDriverLicenseIssuingCountry(): LiveData<String?> = driverLicenseIssuingCountry
    fun getDriverLicenseIssuingCountryExist(): LiveData<Boolean?> = driverLicenseIssuingCountryExist
    fun getDriverLicenseAddressStreet(): LiveData<String?> = driverLicenseAddressStreet
    fun getDriverLicenseAddressStreetExist(): LiveData<Boolean?> = driverLicenseAddressStreetExist
    fun getDriverLicenseAddressCity(): LiveData<String?> = driverLicenseAddressCity
    fun getDriverLicenseAddressCityExist(): LiveData<Boolean?> = driverLicenseAddressCityExist
    fun getDriverLicenseAddressState(): LiveData<String?> = driverLicenseAddressState
    fun getDriverLicenseAddressStateExist(): LiveData<Boolean?> = driverLicenseAddressStateExist
    fun getDriverLicenseAddressZip(): LiveData<String?> = driverLicenseAddressZip
    fun getDriverLicenseAddressZipExist(): LiveData<Boolean?> = driverLicenseAddressZipExist
    /**
     * An Int resource id, unlike the other licence getters, which return strings.
     */
    fun getDriverLicenseGender(): LiveData<Int> = driverLicenseGender
    fun getDriverLicenseGenderExist(): LiveData<Boolean?> = driverLicenseGenderExist

    fun getDriverLicenseLastName(): LiveData<String?> = driverLicenseLastName
    fun getDriverLicenseLastNameExist(): LiveData<Boolean?> = driverLicenseLastNameExist
    fun getDriverLicenseMiddleName(): LiveData<String?> = driverLicenseMiddleName
    fun getDriverLicenseMiddleNameExist(): LiveData<Boolean?> = driverLicenseMiddleNameExist
    fun getDriverLicenseNumber(): LiveData<String?> = driverLicenseNumber
    fun getDriverLicenseNumberExist(): LiveData<Boolean?> = driverLicenseNumberExist

    fun getCalendarEventStartTime(): LiveData<String?> = calendarEventStartTime
    fun getCalendarEventStartTimeExist(): LiveData<Boolean?> = calendarEventStartTimeExist
    fun getCalendarEventEndTime(): LiveData<String?> = calendarEventEndTime
    fun getCalendarEventEndTimeExist(): LiveData<Boolean?> = calendarEventEndTimeExist
    fun getCalendarEventOrganizer(): LiveData<String?> = calendarEventOrganizer
    fun getCalendarEventOrganizerExist(): LiveData<Boolean?> = calendarEventOrganizerExist
    fun getCalendarEventStatus(): LiveData<String?> = calendarEventStatus
    fun getCalendarEventStatusExist(): LiveData<Boolean?> = calendarEventStatusExist
    fun getCalendarEventSummary(): LiveData<String?> = calendarEventSummary
    fun getCalendarEventSummaryExist(): LiveData<Boolean?> = calendarEventSummaryExist
    fun getCalendarEventDescription(): LiveData<String?> = calendarEventDescription
    fun getCalendarEventDescriptionExist(): LiveData<Boolean?> = calendarEventDescriptionExist
    fun getCalendarEventLocation(): LiveData<String?> = calendarEventLocation
    fun getCalendarEventLocationExist(): LiveData<Boolean?> = calendarEventLocationExist

    fun getContactInfoTitle(): LiveData<String?> = contactInfoTitle
    fun getContactInfoTitleExist(): LiveData<Boolean?> = contactInfoTitleExist
    fun getContactInfoName(): LiveData<String?> = contactInfoName
    fun getContactInfoNameExist(): LiveData<Boolean?> = contactInfoNameExist
    fun getContactInfoOrganization(): LiveData<String?> = contactInfoOrganization
    fun getContactInfoOrganizationExist(): LiveData<Boolean?> = contactInfoOrganizationExist
    /**
     * The contact list getters return non-null list types, but the lists stay unset unless
     * processContactInfo found entries.
     */
    fun getContactInfoPhones(): LiveData<List<String>> = contactInfoPhones
    fun getContactInfoPhonesExist(): LiveData<Boolean?> = contactInfoPhonesExist
    fun getContactInfoEmails(): LiveData<List<String>> = contactInfoEmails
    fun getContactInfoEmailsExist(): LiveData<Boolean?> = contactInfoEmailsExist
    fun getContactInfoAddresses(): LiveData<List<String>> = contactInfoAddresses
    fun getContactInfoAddressesExist(): LiveData<Boolean?> = contactInfoAddressesExist
    fun getContactInfoUrls(): LiveData<List<String>> = contactInfoUrls
    fun getContactInfoUrlsExist(): LiveData<Boolean?> = contactInfoUrlsExist

    fun getEmailType(): LiveData<String?> = emailType
    fun getEmailTypeExist(): LiveData<Boolean?> = emailTypeExist
    fun getEmailAddress(): LiveData<String?> = emailAddress
    fun getEmailAddressExist(): LiveData<Boolean?> = emailAddressExist
    fun getEmailSubject(): LiveData<String?> = emailSubject
    fun getEmailSubjectExist(): LiveData<Boolean?> = emailSubjectExist
    fun getEmailBody(): LiveData<String?> = emailBody
    fun getEmailBodyExist(): LiveData<Boolean?> = emailBodyExist

    /**
     * Read by openMap as well as by the view.
     */
    fun getGeoPointLat(): LiveData<Double?> = geoPointLat
    fun getGeoPointLng(): LiveData<Double?> = geoPointLng
    fun getGeoPointExist(): LiveData<Boolean?> = geoPointExist

    fun getIsbn(): LiveData<String?> = isbn
    fun getIsbnExist(): LiveData<Boolean?> = isbnExist

    fun getPhoneType(): LiveData<String?> = phoneType
    fun getPhoneTypeExist(): LiveData<Boolean?> = phoneTypeExist
    fun getPhoneNumber(): LiveData<String?> = phoneNumber
    fun getPhoneNumberExist(): LiveData<Boolean?> = phoneNumberExist

    fun getSmsPhoneNumber(): LiveData<String?> = smsPhoneNumber
    fun getSmsPhoneNumberExist(): LiveData<Boolean?> = smsPhoneNumberExist
    fun getSmsMessage(): LiveData<String?> = smsMessage
    fun getSmsMessageExist(): LiveData<Boolean?> = smsMessageExist

    fun getText(): LiveData<String?> = text
    fun getTextExist(): LiveData<Boolean?> = textExist

    fun getUrlTitle(): LiveData<String?> = urlTitle
    fun getUrlTitleExist(): LiveData<Boolean?> = urlTitleExist
    fun getUrlUrl(): LiveData<String?> = urlUrl
    fun getUrlUrlExist(): LiveData<Boolean?> = urlUrlExist

    fun getWifiSsid(): LiveData<String?> = wifiSsid
    fun getWifiSsidExist(): LiveData<Boolean?> = wifiSsidExist
    fun getWifiEncryptionType(): LiveData<String?> = wifiEncryptionType
    fun getWifiEncryptionTypeExist(): LiveData<Boolean?> = wifiEncryptionTypeExist
    fun getWifiPassword(): LiveData<String?> = wifiPassword
    fun getWifiPasswordExist(): LiveData<Boolean?> = wifiPasswordExist

    fun getUnknownText(): LiveData<String?> = unknownText
    fun getUnknownExist(): LiveData<Boolean?> = unknownExist

    fun getProductNumber(): LiveData<String?> = productNumber
    fun getProductNumberExist(): LiveData<Boolean?> = productNumberExist

    /**
     * The label and text pair feeds copyResultText; shareText uses only the text.
     */
    fun getClipboardLabel(): LiveData<String?> = clipboardLabel
    fun getBarcodeTextRepresentation(): LiveData<String?> = barcodeTextRepresentation
    /**
     * Each action method posts a new Event to one of these streams for each call that finds its
     * value.
     */
    fun getClipboardEvent(): LiveData<Event<ClipboardParams>> = clipboardEvent
    fun getShareEvent(): LiveData<Event<String>> = shareEvent
    fun getOpenUrlEvent(): LiveData<Event<String>> = openUrlEvent
    fun getDialEvent(): LiveData<Event<String>> = dialEvent
    fun getOpenMapEvent(): LiveData<Event<String>> = openMapEvent
    /**
     * Exposes the internal permissionToLoadAd as read-only LiveData.
     */
    fun getPermissionToLoadAd(): LiveData<Boolean> = permissionToLoadAd
    fun getSnackbarMessage(): LiveData<Event<SnackbarMessage>> = snackbarEvent

    /**
     * Needs both the label and the text; if either is null, nothing is emitted and no snackbar is
     * shown. The clipboard request is posted and reaches observers on a later main-thread pass,
     * while the snackbar is set directly, so the snackbar observer receives its message first.
     */
    fun copyResultText() {
        clipboardLabel.value?.let { label ->
            barcodeTextRepresentation.value?.let { text ->
                clipboardEvent.postValue(Event(ClipboardParams(label, text)))
                // A fresh random requestChangeId makes each copy message differ from the previous
                // one, even though the message id and duration are the same each time.
                snackbarEvent.value = Event(
                    SnackbarMessage(
                        messageId = R.string.copied_to_clipboard,
                        duration = Snackbar.LENGTH_SHORT,
                        requestChangeId = UUID.randomUUID().toString()
                    )
                )
            }
        }
    }

    /**
     * Shares the same text that copyResultText copies. A null text means nothing has been
     * processed, and then no event is posted.
     */
    fun shareText() {
        barcodeTextRepresentation.value?.let { shareText ->
            shareEvent.postValue(Event(shareText))
        }
    }

    /**
     * Only the link from a URL payload is used. A text barcode whose content looks like a link
     * leaves urlUrl unset, so nothing is posted.
     */
    fun openUrl() {
        urlUrl.value?.let { url ->
            openUrlEvent.postValue(Event(url))
        }
    }

    /**
     * Posts the normalised number from processPhone. Numbers from contact cards or SMS payloads
     * are held in other fields and are not dialled here.
     */
    fun dialPhoneNumber() {
        phoneNumber.value?.let { number ->
            dialEvent.postValue(Event(number))
        }
    }

    /**
     * Copies only the password, labelled with the wifi_password string, and shows the same short
     * copied message as copyResultText.
     */
    fun copyWifiPassword() {
        wifiPassword.value?.let { password ->
            clipboardEvent.postValue(Event(ClipboardParams(StringResources.get(R.string.wifi_password), password)))
            snackbarEvent.value = Event(
                SnackbarMessage(
                    messageId = R.string.copied_to_clipboard,
                    duration = Snackbar.LENGTH_SHORT,
                    requestChangeId = UUID.randomUUID().toString()
                )
            )
        }
    }

    /**
     * Builds a map search URL whose query is the latitude and longitude joined by an encoded
     * comma; 48.85 and 2.35 give query=48.85%2C2.35.
     */
    fun openMap() {
        // Either coordinate being null ends the call early, so a half-filled point never produces
        // a request.
        val latitude = geoPointLat.value ?: return
        val longitude = geoPointLng.value ?: return
        openMapEvent.postValue(Event("https://www.google.com/maps/search/?api=1&query=$latitude%2C$longitude"))
    }

    /**
     * Shows the no-application message with the long snackbar duration. Unlike the other actions,
     * it needs no stored value and always emits.
     */
    fun showNoAppMessage() {
        snackbarEvent.value = Event(
            SnackbarMessage(
                messageId = R.string.you_dont_have_an_application_that_can_perform_this_action,
                duration = Snackbar.LENGTH_LONG,
                requestChangeId = UUID.randomUUID().toString()
            )
        )
    }
}
