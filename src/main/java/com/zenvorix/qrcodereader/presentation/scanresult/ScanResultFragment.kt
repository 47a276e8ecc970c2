/*
 * Shows the decoded content of one scanned barcode. A ScanResultViewModel supplies each field as
 * LiveData. The fragment writes the values into text views, shows or hides each field's group from
 * a matching Exist flag, and fills four contact-info lists. When getBarcodeTypeLayout emits, a
 * per-type detail layout is inflated into a ViewStub, and only that layout's own buttons get
 * listeners besides back, copy and share. Button clicks go to the view model, which answers with
 * events. This fragment turns those events into clipboard writes and share, dial, URL and map
 * intents, and it asks the view model for a no-app message when no app takes an intent. An
 * adaptive banner ad is built in onViewCreated, loaded only when the ad-permission LiveData emits,
 * and paused, resumed and destroyed with the lifecycle.
 */
package com.zenvorix.qrcodereader.presentation.scanresult

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.zenvorix.qrcodereader.R
import com.zenvorix.qrcodereader.model.clipboard.ClipboardParams
import unnamed.BaseFragment
import unnamed.ContactInfoAdapter
import unnamed.EventObserver
import unnamed.ViewIds
import unnamed.setupSnackbar

/**
 * The layout id handed to BaseFragment is the view that every lookup here reaches through
 * requireView(), so these methods only work while that view exists.
 */
class ScanResultFragment : BaseFragment(R.layout.fragment_scan_result) {

    /**
     * Created lazily on first access and scoped to this fragment, so its LiveData outlives each
     * individual view.
     */
    private val viewModel by viewModels<ScanResultViewModel>()

    /**
     * Built again by initAdView for every new view and added to the ad container. It is lateinit,
     * so the lifecycle overrides check isInitialized before touching it.
     */
    private lateinit var adView: AdView

    /**
     * The four contact adapters are assigned only in the contact-info branch of
     * inflateBarcodeTypeLayout. The contact list observers call submitList on them, so that layout
     * must be inflated before any list value arrives.
     */
    private lateinit var contactInfoPhonesAdapter: ContactInfoAdapter

    private lateinit var contactInfoEmailsAdapter: ContactInfoAdapter

    private lateinit var contactInfoAddressesAdapter: ContactInfoAdapter

    private lateinit var contactInfoUrlsAdapter: ContactInfoAdapter

    /**
     * Runs when permissionToLoadAd emits, so no ad is requested before then. The emitted flag
     * is the consent state.
     */
    private fun loadAd(consentGiven: Boolean) {
        val adRequestBuilder = AdRequest.Builder()
        if (!consentGiven) {
            // Request non-personalized ads
            val extras = Bundle()
            extras.putString("npa", "1")
            adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
        }
        val adRequest = adRequestBuilder.build()
        // The request runs asynchronously and the banner fills the container when it is answered.
        // Each new emission of the permission flag, including the one re-delivered to a new view,
        // starts another request.
        adView.loadAd(adRequest)
    }

    /**
     * Builds an anchored adaptive banner size from the container width converted to
     * density-independent pixels. Example: a container not yet laid out reports 0 px, so on a 1080
     * px screen with density 2.75 the width becomes 1080 / 2.75 = 392.7, truncated to 392 dp.
     */
    private fun getAdSize(): AdSize {
        val display = activity?.windowManager?.defaultDisplay
        val outMetrics = DisplayMetrics()
        display?.getMetrics(outMetrics)
        val density = outMetrics.density
        var adWidthPixels = requireView().findViewById<FrameLayout>(ViewIds.ad_view_container).width.toFloat()
        // A width of exactly 0 means the container has no measured size yet, so the full display
        // width is used instead.
        if (adWidthPixels == 0F) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        // The adaptive size call takes dp, so pixels are divided by density, and toInt truncates
        // toward zero.
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireActivity(), adWidth)
    }

    /**
     * Must run after the fragment view exists, because both getAdSize and the container lookup
     * call requireView. The size is computed once here and is not recomputed if the container
     * later changes width.
     */
    private fun initAdView() {
        adView = AdView(requireActivity())
        adView.adUnitId = AD_UNIT_ID
        adView.adSize = getAdSize()
        val adViewContainer = requireView().findViewById<FrameLayout>(ViewIds.ad_view_container)
        adViewContainer.addView(adView)
    }

    /**
     * Views the URI with ACTION_VIEW, restricted by setPackage to one maps app. Unlike openUrl, it
     * does not check resolveActivity first. Instead it catches ActivityNotFoundException, which
     * startActivity throws when that package is absent or cannot handle the URI.
     */
    private fun openMap(mapUri: String) {
        val geoUri = Uri.parse(mapUri)
        val mapIntent = Intent(Intent.ACTION_VIEW, geoUri)
        mapIntent.setPackage("com.google.android.apps.maps")
        try {
            startActivity(mapIntent)
        } catch (e: ActivityNotFoundException) {
            viewModel.showNoAppMessage()
        }
    }

    private fun initGeoListeners() {
        // Called right after the geo layout is inflated. The block runs at once if the fragment is
        // already started, otherwise it waits for that state. The click only notifies the view
        // model, which replies through getOpenMapEvent.
        lifecycleScope.launchWhenStarted {
            val openMapButton = requireView().findViewById<MaterialButton>(ViewIds.open_map_button)
            openMapButton.setOnClickListener {
                viewModel.openMap()
            }
        }
    }

    /**
     * The call button exists only in the phone-number layout. The dialer is opened from
     * dialEvent, not from this click.
     */
    private fun initPhoneNumberListeners() {
        // The lookup is deferred until the started state, as in the other per-type listener
        // setups.
        lifecycleScope.launchWhenStarted {
            val callPhoneNumberButton =
                requireView().findViewById<MaterialButton>(ViewIds.call_phone_number_button)
            callPhoneNumberButton.setOnClickListener {
                viewModel.dialPhoneNumber()
            }
        }
    }

    private fun openUrl(url: String) {
        val deepLinkIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        val packageManager = requireContext().packageManager
        // resolveActivity returns null when no installed app matches the URL. The view model then
        // shows its no-app message, so startActivity is never called without a target.
        val componentName = deepLinkIntent.resolveActivity(packageManager)
        if (componentName != null) {
            startActivity(deepLinkIntent)
        } else {
            viewModel.showNoAppMessage()
        }
    }

    private fun initUrlListeners() {
        lifecycleScope.launchWhenStarted {
            val openLinkButton = requireView().findViewById<MaterialButton>(ViewIds.open_link_button)
            openLinkButton.setOnClickListener {
                viewModel.openUrl()
            }
        }
    }

    /**
     * setPrimaryClip replaces whatever clip was on the clipboard. The label becomes the clip
     * description, and the text is what gets pasted.
     */
    private fun copyToClipboard(label: String, text: String) {
        val clipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText(label, text)
        clipboardManager.setPrimaryClip(clipData)
    }

    private fun initWifiListeners() {
        // Called only from the Wi-Fi branch, because the password button exists only in that
        // layout. The view model chooses the text and replies through getClipboardEvent.
        lifecycleScope.launchWhenStarted {
            val copyWifiPasswordButton = requireView().findViewById<MaterialButton>(ViewIds.copy_wifi_password_button)
            copyWifiPasswordButton.setOnClickListener {
                viewModel.copyWifiPassword()
            }
        }
    }

    /**
     * Inflates the per-type layout at most once per view. Inflating a ViewStub removes it from its
     * parent, so a later lookup finds no attached stub, which is why the type is nullable. Any
     * further emission is then ignored. Example: if the Wi-Fi layout is emitted and then the URL
     * layout, the Wi-Fi layout stays shown, with only its own listeners wired.
     */
    private fun inflateBarcodeTypeLayout(layoutId: Int) {
        val barcodeTypeViewStub = requireView().findViewById<ViewStub?>(ViewIds.layout_barcode_type)
        if (barcodeTypeViewStub?.parent != null) {
            barcodeTypeViewStub.layoutResource = layoutId
            barcodeTypeViewStub.inflate()
            // The when reads back the resource that was just set, so it equals layoutId. Layout
            // ids without a branch get their views inflated but no listeners.
            when (barcodeTypeViewStub.layoutResource) {
                R.layout.layout_type_wifi -> initWifiListeners()
                R.layout.layout_type_geo -> initGeoListeners()
                R.layout.layout_type_url -> initUrlListeners()
                R.layout.layout_type_phone_number -> initPhoneNumberListeners()
                R.layout.layout_type_contact_info -> {
                    // Each contact list gets a fresh adapter attached to its RecyclerView in the
                    // newly inflated layout, replacing any adapter left from a previous view.
                    contactInfoPhonesAdapter = ContactInfoAdapter()
                    requireView().findViewById<RecyclerView>(ViewIds.contact_info_phones_list).also {
                        it.adapter = contactInfoPhonesAdapter
                    }
                    contactInfoEmailsAdapter = ContactInfoAdapter()
                    requireView().findViewById<RecyclerView>(ViewIds.contact_info_emails_list).also {
                        it.adapter = contactInfoEmailsAdapter
                    }
                    contactInfoAddressesAdapter = ContactInfoAdapter()
                    requireView().findViewById<RecyclerView>(ViewIds.contact_info_addresses_list).also {
                        it.adapter = contactInfoAddressesAdapter
                    }
                    contactInfoUrlsAdapter = ContactInfoAdapter()
                    requireView().findViewById<RecyclerView>(ViewIds.contact_info_urls_list).also {
                        it.adapter = contactInfoUrlsAdapter
                    }
                }
            }
        }
    }

    private fun initViewListeners() {
        // Wires the back, copy and share buttons, which sit outside the stub and are present for
        // every barcode type. Back pops this destination directly, while copy and share go through
        // the view model and come back as events.
        lifecycleScope.launchWhenStarted {
            val backButton = requireView().findViewById<ImageButton>(ViewIds.back_button)
            backButton.setOnClickListener {
                findNavController().popBackStack()
            }
            val copyButton = requireView().findViewById<MaterialButton>(ViewIds.copy_button)
            copyButton.setOnClickListener {
                viewModel.copyResultText()
            }
            val shareButton = requireView().findViewById<MaterialButton>(ViewIds.share_button)
            shareButton.setOnClickListener {
                viewModel.shareText()
            }
        }
    }

    private fun shareText(text: String) {
        // Sends plain text with ACTION_SEND straight to the resolved app, without a chooser. If
        // nothing resolves, the view model's no-app message is shown instead.
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }
        if (sendIntent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(sendIntent)
        } else {
            viewModel.showNoAppMessage()
        }
    }

    /**
     * ACTION_DIAL only pre-fills the dialer and does not place the call. The number is encoded
     * into a "tel:" URI, so a '#' stays part of it.
     */
    private fun dialNumber(phoneNumber: String) {
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.fromParts("tel", phoneNumber, null)
        }
        // Uses the same resolve-first pattern as openUrl and shareText.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
        } else {
            viewModel.showNoAppMessage()
        }
    }

    /**
     * Registers every observer against viewLifecycleOwner, so they stop with the view, and a new
     * view re-registers them and receives the latest values again. Each value and Exist pair
     * follows one rule: the value fills its text view, and the flag shows or hides the whole
     * group. A null flag counts as false, so the group stays hidden. Views are looked up on each
     * emission, so every target must already be inflated when its value arrives.
     */
    private fun observeViewModel() {
        // Each emission calls loadAd on the ad view that onViewCreated built just before this
        // registration.
        viewModel.getPermissionToLoadAd().observe(viewLifecycleOwner) { loadAd(it) }
        viewModel.getBarcodeTypeIcon().observe(viewLifecycleOwner) {
            requireView().findViewById<ShapeableImageView>(ViewIds.barcode_type_image).setImageResource(it)
        }
        // Registered before the per-type field observers. When the view starts, this observer
        // receives its value first, so the stub is inflated before the fields inside it are looked
        // up.
        viewModel.getBarcodeTypeLayout().observe(viewLifecycleOwner) {
            inflateBarcodeTypeLayout(it)
        }
        // The value is a string resource id resolved with getString, not raw text; gender below
        // works the same way.
        viewModel.getBarcodeTypeText().observe(viewLifecycleOwner) {
            requireView().findViewById<MaterialTextView>(ViewIds.barcode_type_text).text = getString(it)
        }
        // Each driver-license value has its own Exist flag, so a licence missing, for example, a
        // middle name hides only that one group.
        viewModel.getDriverLicenseNumber().observe(viewLifecycleOwner) {
            requireView().findViewById<MaterialTextView>(ViewIds.license_number_value_text).text = it
        }
        viewModel.getDriverLicenseNumberExist().observe(viewLifecycleOwner) {
            requireView().findViewById<Group>(ViewIds.license_number_group).visibility = if (it == true) View.VISIBLE else View.GONE
        }
        viewModel.getDriverLicenseFirstName().observe(viewLifecycleOwner) {
            requireView().findViewById<MaterialTextView>(ViewIds.first_name_value_text).text = it
        }
        viewModel.getDriverLicenseFirstNameExist().observe(viewLifecycleOwner) {
            requireView().findViewById<Group>(ViewIds.first_name_group).visibility = if (it == true) View.VISIBLE else View.GONE
        }
        viewModel.getDriverLicenseMiddleName().observe(viewLifecycleOwner) {
            requireView().findViewById<MaterialTextView>(ViewIds.middle_name_value_text).text = it
        }
        viewModel.getDriverLicenseMiddleNameExist().observe(viewLifecycleOwner) {
            requireView().findViewById<Group>(ViewIds.middle_name_group).visibility = if (it == true) View.VISIBLE else View.GONE
        }
        viewModel.getDriverLicenseLastName().observe(viewLifecycleOwner) {
            requireView().findViewById<MaterialTextView>(ViewIds.last_name_value_text).text = it
        }
        viewModel.getDriverLicenseLastNameExist().observe(viewLifecycleOwner) {
            requireView().findViewById<Group>(ViewIds.last_name_group).visibility = if (it == true) View.VISIBLE else View.GONE
        }
        viewModel.getDriverLicenseGender().observe(viewLifecycleOwner) {
            requireView().findViewById<MaterialTextView>(ViewIds.gender_value_text).text = getString(it)
        }
        viewModel.getDriverLicenseGenderExist().observe(viewLifecycleOwner) {
            requireView().findViewById<Group>(ViewIds.gender_group).visibility = if (it == true) View.VISIBLE else View.GONE
        }
        viewModel.getDriverLicenseBirthDate().observe(viewLifecycleOwner) {
            requireView().findViewById<MaterialTextView>(ViewIds.birth_date_value_text).text = it
        }
        viewModel.getDriverLicenseBirthDateExist().observe(viewLifecycleOwner) {
            requireView().findViewById<Group>(ViewIds.birth_date_group).visibility = if (it == true) View.VISIBLE else View.GONE
        }
        viewModel.getDriverLicenseIssueDate().observe(viewLifecycleOwner) {
            requireView().findViewById<MaterialTextView>(ViewIds.issue_date_value_text).text = it
        }
        viewModel.getDriverLicenseIssueDateExist().observe(viewLifecycleOwner) {
            requireView().findViewById<Group>(ViewIds.issue_date_group).visibility = if (it == true) View.VISIBLE else View.GONE
        }
        viewModel.getDriverLicenseExpiryDate().observe(viewLifecycleOwner) {
            requireView().findViewById<MaterialTextView>(ViewIds.expiry_date_value_text).text = it
        }
        viewModel.getDriverLicenseExpiryDateExist().observe(viewLifecycleOwner) {
            requireView().findViewById<Group>(ViewIds.expiry_date_group).visibility = if (it == true) View.VISIBLE else View.GONE
        }
        viewModel.getDriverLicenseIssuingCountry().observe(viewLifecycleOwner) {
            requireView().findViewById<MaterialTextView>(ViewIds.issuing_country_value_text).text = it
        }
        viewModel.getDriverLicenseIssuingCountryExist().observe(viewLifecycleOwner) {
            requireView().findViewById<Group>(ViewIds.issuing_country_group).visibility = if (it == true) View.VISIBLE else View.GONE
        }
        viewModel.getDriverLicenseAddressZip().observe(viewLifecycleOwner) {
            requireView().findViewById<MaterialTextView>(ViewIds.address_zip_value_text).text = it
        }
        viewModel.getDriverLicenseAddressZipExist().observe(viewLifecycleOwner) {
            requireView().findViewById<Group>(ViewIds.address_zip_group).visibility = if (it == true) View.VISIBLE else View.GONE
        }
        viewModel.getDriverLicenseAddressState().observe(viewLifecycleOwner) {
            requireView().findViewById<MaterialTextView>(ViewIds.address_state_value_text).text = it
        }
        viewModel.getDriverLicenseAddressStateExist().observe(viewLifecycleOwner) {
            requireView().findViewById<Group>(ViewIds.address_state_group).visibility = if (it == true) View.VISIBLE else View.GONE
        }
        viewModel.getDriverLicenseAddressCity().observe(viewLifecycleOwner) {
            requireView().findViewById<MaterialTextView>(ViewIds.address_city_value_text).text = it
        }
        viewModel.getDriverLicenseAddressCityExist().observe(viewLifecycleOwner) {
            requireView().findViewById<Group>(ViewIds.address_city_group).visibility = if (it == true) View.VISIBLE else View.GONE
        }
        viewModel.getDriverLicenseAddressStreet().observe(viewLifecycleOwner) {
            requireView().findViewById<MaterialTextView>(ViewIds.address_street_value_text).text = it
        }
        viewModel.getDriverLicenseAddressStreetExist().observe(viewLifecycleOwner) {
            requireView().findViewById<Group>(ViewIds.address_street_group).visibility = if (it == true) View.VISIBLE else View.GONE
        }
        // Product number, ISBN and plain text have no Exist flag here, so their visibility is left
        // to the layout.
        viewModel.getProductNumber().observe(viewLifecycleOwner) {
            requireView().findViewById<MaterialTextView>(ViewIds.product_number_value_text).text = it
        }
        // Calendar fields follow the same value-and-flag rule. Times and status arrive as finished
        // strings, so any formatting happens before they reach this fragment.
        viewModel.getCalendarEventOrganizer().observe(viewLifecycleOwner) {
            requireView().findViewById<MaterialTextView>(ViewIds.event_organizer_value_text).text = it
        }
        viewModel.getCalendarEventOrganizerExist().observe(viewLifecycleOwner) {
            requireView().findViewById<Group>(ViewIds.event_organizer_group).visibility = if (it == true) View.VISIBLE else View.GONE
        }
        viewModel.getCalendarEventStatus().observe(viewLifecycleOwner) {
            requireView().findViewById<MaterialTextView>(ViewIds.event_status_value_text).text = it
        }
        viewModel.getCalendarEventStatusExist().observe(viewLifecycleOwner) {
            requireView().findViewById<Group>(ViewIds.event_status_group).visibility = if (it == true) View.VISIBLE else View.GONE
        }
        viewModel.getCalendarEventStartTime().observe(viewLifecycleOwner) {
            requireView().findViewById<MaterialTextView>(ViewIds.event_start_time_value_text).text = it
        }
        viewModel.getCalendarEventStartTimeExist().observe(viewLifecycleOwner) {
            requireView().findViewById<Group>(ViewIds.event_start_time_group).visibility = if (it == true) View.VISIBLE else View.GONE
        }
        viewModel.getCalendarEventEndTime().observe(viewLifecycleOwner) {
            requireView().findViewById<MaterialTextView>(ViewIds.event_end_time_value_text).text = it
        }
        viewModel.getCalendarEventEndTimeExist().observe(viewLifecycleOwner) {
            requireView().findViewById<Group>(ViewIds.event_end_time_group).visibility = if (it == true) View.VISIBLE else View.GONE
        }
        viewModel.getCalendarEventSummary().observe(viewLifecycleOwner) {
            requireView().findViewById<MaterialTextView>(ViewIds.event_summary_value_text).text = it
        }
        viewModel.getCalendarEventSummaryExist().observe(viewLifecycleOwner) {
            requireView().findViewById<Group>(ViewIds.event_summary_group).visibility = if (it == true) View.VISIBLE else View.GONE
        }
        viewModel.getCalendarEventDescription().observe(viewLifecycleOwner) {
            requireView().findViewById<MaterialTextView>(ViewIds.event_description_value_text).text = it
        }
        viewModel.getCalendarEventDescriptionExist().observe(viewLifecycleOwner) {
            requireView().findViewById<Group>(ViewIds.event_description_group).visibility = if (it == true) View.VISIBLE else View.GONE
        }
        viewModel.getCalendarEventLocation().observe(viewLifecycleOwner) {
            requireView().findViewById<MaterialTextView>(ViewIds.event_location_value_text).text = it
        }
        viewModel.getCalendarEventLocationExist().observe(viewLifecycleOwner) {
            requireView().findViewById<Group>(ViewIds.event_location_group).visibility = if (it == true) View.VISIBLE else View.GONE
        }
        // Title, name and organization are single text fields. Phones, emails, addresses and URLs
        // are lists shown through the four adapters.
        viewModel.getContactInfoTitle().observe(viewLifecycleOwner) {
            requireView().findViewById<MaterialTextView>(ViewIds.contact_info_title_value_text).text = it
        }
        viewModel.getContactInfoTitleExist().observe(viewLifecycleOwner) {
            requireView().findViewById<Group>(ViewIds.contact_info_title_group).visibility = if (it == true) View.VISIBLE else View.GONE
        }
        viewModel.getContactInfoName().observe(viewLifecycleOwner) {
            requireView().findViewById<MaterialTextView>(ViewIds.contact_info_name_value_text).text = it
        }
        viewModel.getContactInfoNameExist().observe(viewLifecycleOwner) {
            requireView().findViewById<Group>(ViewIds.contact_info_name_group).visibility = if (it == true) View.VISIBLE else View.GONE
        }
        viewModel.getContactInfoOrganization().observe(viewLifecycleOwner) {
            requireView().findViewById<MaterialTextView>(ViewIds.contact_info_organization_value_text).text = it
        }
        viewModel.getContactInfoOrganizationExist().observe(viewLifecycleOwner) {
            requireView().findViewById<Group>(ViewIds.contact_info_organization_group).visibility = if (it == true) View.VISIBLE else View.GONE
        }
        viewModel.getContactInfoPhones().observe(viewLifecycleOwner) {
            // This relies on the contact-info layout having been inflated by the layout observer,
            // which assigns the adapter.
            contactInfoPhonesAdapter.submitList(it)
        }
        viewModel.getContactInfoPhonesExist().observe(viewLifecycleOwner) {
            requireView().findViewById<Group>(ViewIds.contact_info_phones_group).visibility = if (it == true) View.VISIBLE else View.GONE
        }
        viewModel.getContactInfoEmails().observe(viewLifecycleOwner) {
            contactInfoEmailsAdapter.submitList(it)
        }
        viewModel.getContactInfoEmailsExist().observe(viewLifecycleOwner) {
            requireView().findViewById<Group>(ViewIds.contact_info_emails_group).visibility = if (it == true) View.VISIBLE else View.GONE
        }
        viewModel.getContactInfoAddresses().observe(viewLifecycleOwner) {
            contactInfoAddressesAdapter.submitList(it)
        }
        viewModel.getContactInfoAddressesExist().observe(viewLifecycleOwner) {
            requireView().findViewById<Group>(ViewIds.contact_info_addresses_group).visibility = if (it == true) View.VISIBLE else View.GONE
        }
        viewModel.getContactInfoUrls().observe(viewLifecycleOwner) {
            contactInfoUrlsAdapter.submitList(it)
        }
        viewModel.getContactInfoUrlsExist().observe(viewLifecycleOwner) {
            requireView().findViewById<Group>(ViewIds.contact_info_urls_group).visibility = if (it == true) View.VISIBLE else View.GONE
        }
        viewModel.getEmailType().observe(viewLifecycleOwner) {
            requireView().findViewById<MaterialTextView>(ViewIds.email_type_value_text).text = it
        }
        viewModel.getEmailTypeExist().observe(viewLifecycleOwner) {
            requireView().findViewById<Group>(ViewIds.email_type_group).visibility = if (it == true) View.VISIBLE else View.GONE
        }
        viewModel.getEmailAddress().observe(viewLifecycleOwner) {
            requireView().findViewById<MaterialTextView>(ViewIds.email_address_value_text).text = it
        }
        viewModel.getEmailAddressExist().observe(viewLifecycleOwner) {
            requireView().findViewById<Group>(ViewIds.email_address_group).visibility = if (it == true) View.VISIBLE else View.GONE
        }
        viewModel.getEmailSubject().observe(viewLifecycleOwner) {
            requireView().findViewById<MaterialTextView>(ViewIds.email_subject_value_text).text = it
        }
        viewModel.getEmailSubjectExist().observe(viewLifecycleOwner) {
            requireView().findViewById<Group>(ViewIds.email_subject_group).visibility = if (it == true) View.VISIBLE else View.GONE
        }
        viewModel.getEmailBody().observe(viewLifecycleOwner) {
            requireView().findViewById<MaterialTextView>(ViewIds.email_message_value_text).text = it
        }
        viewModel.getEmailBodyExist().observe(viewLifecycleOwner) {
            requireView().findViewById<Group>(ViewIds.email_message_group).visibility = if (it == true) View.VISIBLE else View.GONE
        }
        // Coordinates are shown with their default toString, so no rounding or locale formatting
        // is applied; for example, 52.52 shows as 52.52.
        viewModel.getGeoPointLat().observe(viewLifecycleOwner) {
            requireView().findViewById<MaterialTextView>(ViewIds.geo_point_lat_value_text).text = it.toString()
        }
        viewModel.getGeoPointLng().observe(viewLifecycleOwner) {
            requireView().findViewById<MaterialTextView>(ViewIds.geo_point_lng_value_text).text = it.toString()
        }
        // One flag drives both the latitude and the longitude group.
        viewModel.getGeoPointExist().observe(viewLifecycleOwner) {
            requireView().findViewById<Group>(ViewIds.geo_point_lat_group).visibility = if (it == true) View.VISIBLE else View.GONE
            requireView().findViewById<Group>(ViewIds.geo_point_lng_group).visibility = if (it == true) View.VISIBLE else View.GONE
        }
        viewModel.getIsbn().observe(viewLifecycleOwner) {
            requireView().findViewById<MaterialTextView>(ViewIds.isbn_value_text).text = it
        }
        viewModel.getPhoneType().observe(viewLifecycleOwner) {
            requireView().findViewById<MaterialTextView>(ViewIds.phone_type_value_text).text = it
        }
        viewModel.getPhoneTypeExist().observe(viewLifecycleOwner) {
            requireView().findViewById<Group>(ViewIds.phone_type_group).visibility = if (it == true) View.VISIBLE else View.GONE
        }
        viewModel.getPhoneNumber().observe(viewLifecycleOwner) {
            requireView().findViewById<MaterialTextView>(ViewIds.phone_number_value_text).text = it
        }
        viewModel.getPhoneNumberExist().observe(viewLifecycleOwner) {
            requireView().findViewById<Group>(ViewIds.phone_number_group).visibility = if (it == true) View.VISIBLE else View.GONE
        }
        viewModel.getSmsPhoneNumber().observe(viewLifecycleOwner) {
            requireView().findViewById<MaterialTextView>(ViewIds.sms_phone_number_value_text).text = it
        }
        viewModel.getSmsPhoneNumberExist().observe(viewLifecycleOwner) {
            requireView().findViewById<Group>(ViewIds.sms_phone_number_group).visibility = if (it == true) View.VISIBLE else View.GONE
        }
        viewModel.getSmsMessage().observe(viewLifecycleOwner) {
            requireView().findViewById<MaterialTextView>(ViewIds.sms_message_value_text).text = it
        }
        viewModel.getSmsMessageExist().observe(viewLifecycleOwner) {
            requireView().findViewById<Group>(ViewIds.sms_message_group).visibility = if (it == true) View.VISIBLE else View.GONE
        }
        viewModel.getText().observe(viewLifecycleOwner) {
            requireView().findViewById<MaterialTextView>(ViewIds.text_value_text).text = it
        }
        viewModel.getUrlTitle().observe(viewLifecycleOwner) {
            requireView().findViewById<MaterialTextView>(ViewIds.url_title_value_text).text = it
        }
        viewModel.getUrlTitleExist().observe(viewLifecycleOwner) {
            requireView().findViewById<Group>(ViewIds.url_title_group).visibility = if (it == true) View.VISIBLE else View.GONE
        }
        viewModel.getUrlUrl().observe(viewLifecycleOwner) {
            requireView().findViewById<MaterialTextView>(ViewIds.url_url_value_text).text = it
        }
        viewModel.getUrlUrlExist().observe(viewLifecycleOwner) {
            requireView().findViewById<Group>(ViewIds.url_url_group).visibility = if (it == true) View.VISIBLE else View.GONE
        }
        viewModel.getWifiEncryptionType().observe(viewLifecycleOwner) {
            requireView().findViewById<MaterialTextView>(ViewIds.wifi_encryption_type_value_text).text = it
        }
        viewModel.getWifiEncryptionTypeExist().observe(viewLifecycleOwner) {
            requireView().findViewById<Group>(ViewIds.wifi_encryption_type_group).visibility = if (it == true) View.VISIBLE else View.GONE
        }
        viewModel.getWifiSsid().observe(viewLifecycleOwner) {
            requireView().findViewById<MaterialTextView>(ViewIds.wifi_ssid_value_text).text = it
        }
        viewModel.getWifiSsidExist().observe(viewLifecycleOwner) {
            requireView().findViewById<Group>(ViewIds.wifi_ssid_group).visibility = if (it == true) View.VISIBLE else View.GONE
        }
        viewModel.getWifiPassword().observe(viewLifecycleOwner) {
            requireView().findViewById<MaterialTextView>(ViewIds.wifi_password_value_text).text = it
        }
        viewModel.getWifiPasswordExist().observe(viewLifecycleOwner) {
            requireView().findViewById<Group>(ViewIds.wifi_password_group).visibility = if (it == true) View.VISIBLE else View.GONE
        }
        viewModel.getUnknownText().observe(viewLifecycleOwner) {
            // Writes the same text view as getText, so whichever of the two emits last is what
            // stays shown.
            requireView().findViewById<MaterialTextView>(ViewIds.text_value_text).text = it
        }

        // One-off actions arrive through EventObserver with the payload types shown. Each handler
        // below performs the platform side of an action that the view model started from a click.
        viewModel.getClipboardEvent().observe(viewLifecycleOwner, EventObserver<ClipboardParams> {
            copyToClipboard(it.label, it.copiedText)
        })

        viewModel.getShareEvent().observe(viewLifecycleOwner, EventObserver<String> {
            shareText(it)
        })

        viewModel.getOpenUrlEvent().observe(viewLifecycleOwner, EventObserver<String> {
            openUrl(it)
        })

        // Dial and map events carry a phone number and a map URI string produced by the view
        // model.
        viewModel.getDialEvent().observe(viewLifecycleOwner, EventObserver<String> {
            dialNumber(it)
        })

        viewModel.getOpenMapEvent().observe(viewLifecycleOwner, EventObserver<String> {
            openMap(it)
        })

    }

    override fun onDestroy() {
        // adView is assigned only in onViewCreated, so the flag check covers a fragment that never
        // built one.
        if (this::adView.isInitialized) {
            adView.destroy()
        }
        super.onDestroy()
    }

    override fun onPause() {
        // The ad is paused before the superclass pause and resumed after the superclass resume, so
        // it is active only while the fragment is resumed.
        if (this::adView.isInitialized) {
            adView.pause()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (this::adView.isInitialized) {
            adView.resume()
        }
    }

    /**
     * Order matters here. initAdView must come first, because the permissionToLoadAd observer calls
     * loadAd on adView. Listeners and observers follow, once the base views exist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdView()
        initViewListeners()
        observeViewModel()
        // Snackbars from getSnackbarMessage are shown against the root container of this screen.
        setupSnackbar(viewModel.getSnackbarMessage(), requireView().findViewById<ConstraintLayout>(ViewIds.scan_result_container))
    }

    override fun onDestroyView() {
        // The next view gets an ad view of its own, so this one goes with its view.
        if (this::adView.isInitialized) {
            adView.destroy()
        }
        super.onDestroyView()
    }

    companion object {
        /**
         * Ad unit id that initAdView reads each time it creates an AdView.
         */
        private const val AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
    }
}
