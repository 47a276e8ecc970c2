/*
 * Shows the settings screen with a back button, a theme chooser, an ads-settings entry and an
 * adaptive banner ad sized to its container. onViewCreated creates the AdView first, then wires
 * the click listeners and observes the view model. That order matters because consent values from
 * getAdPermission call loadAd, which uses adView. Clicking the theme entry asks the view model to
 * emit an event, and the events observer answers by showing ThemeDialogFragment. needShowAds
 * toggles the ads-settings entry, and the AdView is paused, resumed and destroyed along with the
 * fragment's lifecycle.
 */
package com.zenvorix.qrcodereader.presentation.settings

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.zenvorix.qrcodereader.R
import unnamed.BaseFragment
import unnamed.EventObserver
import unnamed.ThemeDialogFragment

class SettingsFragment : BaseFragment(R.layout.fragment_settings) {

    companion object {
        const val adUnitId = "ca-app-pub-0000000000000000/0000000000"
    }

    private val viewModel: SettingsViewModel by viewModels()

    lateinit var adView: AdView

    /**
     * Returns an anchored adaptive banner size for the current orientation, converting the width
     * from pixels to dp; for example, a 1080 px container at density 2.75 gives 392 dp after
     * truncation.
     */
    fun computeAdSize(): AdSize {
        val windowManager = activity?.windowManager
        val display = windowManager?.defaultDisplay
        val outMetrics = DisplayMetrics()
        display?.getMetrics(outMetrics)

        val density = outMetrics.density

        val view = requireView()

        var adWidthPixels = view.findViewById<FrameLayout>(R.id.ad_view_container).width.toFloat()

        // The container has no width before it is laid out; fall back to the screen width
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), adWidth)
    }

    /**
     * Builds a new AdView each time the view is created and adds it to the container, where it
     * shows nothing until loadAd runs.
     */
    fun setupAdView() {
        val context = requireContext()

        adView = AdView(context)
        adView.adUnitId = adUnitId

        val view = requireView()
        val adViewContainer = view.findViewById<FrameLayout>(R.id.ad_view_container)

        adView.setAdSize(computeAdSize())
        adViewContainer.addView(this.adView)
    }

    fun observeDialogRequests() {
        viewModel.getEvents().observe(viewLifecycleOwner, EventObserver {
            ThemeDialogFragment.newInstance().show(parentFragmentManager, null)
        })
    }

    override fun onDestroy() {
        // The isInitialized checks in these lifecycle callbacks stop them from touching adView
        // before setupAdView has assigned it.
        if (this::adView.isInitialized) {
            adView.destroy()
        }
        super.onDestroy()
    }

    override fun onPause() {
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupAdView()
        initViewListeners()
        observeDialogRequests()
        observeViewModel()
    }

    fun initViewListeners() {
        // Listeners are attached only once the lifecycle reaches STARTED, inside a coroutine tied
        // to the fragment's lifecycle.
        lifecycleScope.launchWhenStarted {
            val view = requireView()
            view.findViewById<ImageButton>(R.id.back_button).setOnClickListener(::navigateBack)
            view.findViewById<ViewGroup>(R.id.choose_theme_button).setOnClickListener(::openThemeChooser)
            view.findViewById<ViewGroup>(R.id.ads_settings_button).setOnClickListener(::openAdsSettings)
        }
    }

    fun navigateBack(view: View) {
        findNavController().navigateUp()
    }

    fun openThemeChooser(view: View) {
        viewModel.emitEvent()
    }

    fun openAdsSettings(view: View) {
        viewModel.onAdsSettingsClicked()
    }

    fun observeViewModel() {
        viewModel.needShowAds.observe(viewLifecycleOwner, ::updateAdsSettingsVisibility)
        viewModel.getAdPermission().observe(viewLifecycleOwner, ::onConsentChanged)
    }

    fun updateAdsSettingsVisibility(showAds: Boolean) {
        val view = requireView()
        val adsSettingsButton = view.findViewById<ViewGroup>(R.id.ads_settings_button)
        adsSettingsButton.setVisibility(if (showAds) View.VISIBLE else View.GONE)
    }

    /**
     * Called by the consent observer, so each permission value it delivers triggers a new ad
     * request.
     */
    fun onConsentChanged(canRequestAds: Boolean) {
        loadAd(canRequestAds)
    }

    /**
     * Loads an ad whether or not consent is given; the flag only changes the extras on the
     * request.
     */
    fun loadAd(canRequestAds: Boolean) {
        val adRequestBuilder = AdRequest.Builder()

        // Without consent only non-personalized ads are requested
        if (!canRequestAds) {
            val extras = Bundle()
            extras.putString("npa", "1")
            adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
        }

        val adRequest = adRequestBuilder.build()
        adView.loadAd(adRequest)
    }

}
