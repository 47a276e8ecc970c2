/*
 * Runs a start screen that shows an adaptive banner ad and offers scanning by camera, scanning
 * from a picked image, and a settings button. Clicks go to the view model, which answers through
 * observed events that this fragment turns into navigation, a camera permission request or the
 * image picker. Camera scanning always passes a permission check first, and a granted result
 * re-enters that same check. The banner is created, sized and added in onViewCreated before the
 * consent observer is registered, and each consent value then loads an ad into it.
 */
package com.zenvorix.qrcodereader.presentation.start

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.card.MaterialCardView
import com.zenvorix.qrcodereader.R
import unnamed.BaseFragment
import unnamed.EventObserver
import unnamed.StartFragmentDirections
import unnamed.ViewIds
import unnamed.hasCameraPermission
import unnamed.setupSnackbar

class StartFragment : BaseFragment(R.layout.fragment_start) {

    private val viewModel: StartViewModel by viewModels()

    /**
     * Registered as property initializers because the Activity Result API needs launchers
     * registered before the fragment is created.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        onCameraPermissionResult(isGranted)
    }

    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri -> onGalleryResult(uri) }

    private lateinit var adView: AdView

    companion object {
        private const val AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"
    }

    /**
     * A denial leaves the user on this screen with nothing shown, while a grant goes back through
     * navigateToScanQr, where the permission check now passes.
     */
    private fun onCameraPermissionResult(isGranted: Boolean) {
        if (isGranted) navigateToScanQr()
    }

    /**
     * A cancelled pick yields a null uri, which is ignored, and a selected image is only handed to
     * the view model once the fragment is started.
     */
    private fun onGalleryResult(uri: Uri?) {
        lifecycleScope.launchWhenStarted {
            uri?.let { viewModel.onImageSelected(it) }
        }
    }

    private fun onAdConsentChanged(isPersonalized: Boolean) = loadAdRequest(isPersonalized)

    override fun onDestroy() {
        // The isInitialized guard covers a fragment whose view was never created, where
        // setupAdView never assigned adView.
        if (::adView.isInitialized) adView.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        if (::adView.isInitialized) adView.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (::adView.isInitialized) adView.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdView()
        setupClickListeners()
        observeUiEvents()
        observeAdConsent()
        setupSnackbar(
            viewModel.snackbarMessage(),
            requireView().findViewById<ConstraintLayout>(ViewIds.start_container)
        )
    }

    /**
     * Takes the container width in pixels, or the full display width if the container is not laid
     * out yet and reports 0, then converts it to dp; for example, 1080 px at density 2.75 gives
     * 392 dp.
     */
    private fun computeAdSize(): AdSize {
        val display = activity?.windowManager?.defaultDisplay
        val outMetrics = DisplayMetrics()
        display?.getMetrics(outMetrics)
        val density = outMetrics.density

        val adContainer = requireView().findViewById<FrameLayout>(ViewIds.ad_view_container)
        val adWidthPixels = adContainer.width.toFloat().takeIf { it != 0f } ?: outMetrics.widthPixels.toFloat()
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireActivity(), adWidth)
    }

    private fun openGalleryPicker() {
        lifecycleScope.launchWhenCreated {
            with(galleryLauncher) {
                launch("image/*")
            }
        }
    }

    /** create AdView, set its Ad unit id and AdSize and add it to the container */
    private fun setupAdView() {
        // adView is assigned inside apply before sizing, so the lifecycle callbacks and
        // loadAdRequest can reach the same instance.
        AdView(requireActivity()).apply {
            adView = this
            adUnitId = AD_UNIT_ID
        }.also {
            it.setAdSize(computeAdSize())
        }.also {
            val container = requireView().findViewById<FrameLayout>(ViewIds.ad_view_container)
            container.addView(it)
        }
    }

    private fun observeUiEvents() {
        // Each observer is bound to viewLifecycleOwner, so navigation requests stop being
        // delivered once the view is destroyed.
        viewModel.homeRequested().observe(viewLifecycleOwner, EventObserver<Unit> {
            findNavController().navigate(StartFragmentDirections.actionStartToHome())
        })
        viewModel.settingsRequested().observe(viewLifecycleOwner, EventObserver<Unit> {
            findNavController().navigate(StartFragmentDirections.actionStartToSettings())
        })
        viewModel.scanQrRequested().observe(viewLifecycleOwner, EventObserver<Unit> {
            navigateToScanQr()
        })
        viewModel.galleryRequested().observe(viewLifecycleOwner, EventObserver<Unit> {
            openGalleryPicker()
        })
    }

    private fun setupClickListeners() {
        // The listeners are attached only once the lifecycle reaches STARTED, looking each view up
        // through requireView at that point.
        lifecycleScope.launchWhenStarted {
            requireView().findViewById<ImageButton>(ViewIds.settings_button)
                .setOnClickListener {
                    viewModel.onSettingsClick()
                }
            requireView().findViewById<MaterialCardView>(ViewIds.scan_from_camera_card)
                .setOnClickListener {
                    viewModel.onCameraCardClick()
                }
            requireView().findViewById<MaterialCardView>(ViewIds.scan_from_image_card)
                .setOnClickListener {
                    viewModel.onImageCardClick()
                }
        }
    }

    private fun observeAdConsent() {
        // Every consent value loads a new ad, which relies on setupAdView having run earlier in
        // onViewCreated so that adView is set.
        viewModel.adConsent().observe(viewLifecycleOwner) {
            onAdConsentChanged(it)
        }
    }

    private fun loadAdRequest(isPersonalized: Boolean) {
        AdRequest.Builder().apply {
            // Without personalized consent, the AdMob adapter gets the extra npa set to 1 to
            // request non-personalized ads, while a personalized request is sent with no extras.
            if (!isPersonalized) {
                val extras = Bundle()
                extras.putString("npa", "1")
                addNetworkExtrasBundle(
                    AdMobAdapter::class.java, extras
                )
            }
        }.let {
            adView.loadAd(it.build())
        }
    }

    private fun navigateToScanQr() {
        lifecycleScope.launchWhenStarted {
            val context = requireContext()
            // Without the permission, the request is launched and onCameraPermissionResult calls
            // back in here, so navigation only happens once the permission is held.
            if (!hasCameraPermission(context)) {
                permissionLauncher.launch(Manifest.permission.CAMERA)
            } else findNavController().navigate(StartFragmentDirections.actionStartToScanQr())
        }
    }

    override fun onDestroyView() {
        // The next view gets an ad view of its own, so this one goes with its view.
        if (::adView.isInitialized) adView.destroy()
        super.onDestroyView()
    }
}
