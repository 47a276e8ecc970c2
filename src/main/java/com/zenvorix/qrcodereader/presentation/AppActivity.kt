/*
 * Builds the activity's dependency component before anything else, then drives the night mode and
 * the ads set-up from LaunchViewModel's LiveData. The theme is applied once from the current value
 * and then again on every change. One-shot events either open the consent form or initialise
 * MobileAds. The form's closing and the end of initialisation are both reported back to the view
 * model, which can then move the ads flow on.
 */
package com.zenvorix.qrcodereader.presentation

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import com.google.ads.consent.ConsentForm
import com.google.ads.consent.ConsentFormListener
import com.google.ads.consent.ConsentStatus
import com.google.android.gms.ads.MobileAds
import com.zenvorix.qrcodereader.App
import com.zenvorix.qrcodereader.R
import com.zenvorix.qrcodereader.model.theme.Theme
import unnamed.ActivityScopeComponent
import unnamed.AppComponent
import unnamed.EventObserver
import java.net.URL

/**
 * The start: hosts the navigation graph, applies the chosen theme and runs the ads consent and
 * set-up that LaunchViewModel asks for.
 */
class AppActivity : AppCompatActivity(R.layout.activity_app) {

    /**
     * Set at the start of onCreate. BaseFragment's viewModelFactory reads it, so fragments need
     * this activity to have passed that point.
     */
    lateinit var activityComponent: ActivityScopeComponent

    private val viewModel: LaunchViewModel by viewModels()

    private var consentForm: ConsentForm? = null

    /**
     * Read when viewModel is first used, so it depends on activityComponent having been set first.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = activityComponent.getViewModelFactories().fromActivity(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run before super.onCreate and before any access to viewModel. The factory
        // above reads activityComponent, and reading an uninitialised lateinit throws.
        activityComponent = ((application as App).generatedComponent() as AppComponent)
            .retainedComponentBuilder().build()
            .newActivityComponentBuilder().setActivity(this).build()
        activityComponent.injectAppActivity(this)
        super.onCreate(savedInstanceState)
        // Applied at once from the view model's current value, without waiting for the observer
        // below to deliver.
        applyTheme(viewModel.currentTheme())
        // LiveData also hands its current value to a new observer, so applyTheme can run again
        // here with the same theme.
        viewModel.theme.observe(this, ::applyTheme)
        viewModel.consentEventLiveData.observe(this, EventObserver { showConsentForm() })
        viewModel.initAdEventLiveData.observe(this, EventObserver {
            // Initialisation runs asynchronously. The view model learns that the ads are ready
            // only through this completion callback.
            MobileAds.initialize(this) { viewModel.onAdsInited() }
        })
    }

    private fun applyTheme(theme: Theme) {
        AppCompatDelegate.setDefaultNightMode(
            when (theme) {
                Theme.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
                Theme.DARK -> AppCompatDelegate.MODE_NIGHT_YES
                Theme.BATTERY_SAVER -> AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
                Theme.SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }

    private fun showConsentForm() {
        // The form is kept in a field because the load callback must reach it to show it. It is
        // shown only after it has finished loading, and offers both personalized and
        // non-personalized ads.
        consentForm = ConsentForm.Builder(this, URL(PRIVACY_POLICY_URL))
            .withListener(object : ConsentFormListener() {
                override fun onConsentFormLoaded() {
                    consentForm?.show()
                }

                override fun onConsentFormClosed(consentStatus: ConsentStatus, userPrefersAdFree: Boolean?) {
                    // The chosen status goes back to the view model, which decides what happens
                    // next; userPrefersAdFree is not used.
                    viewModel.onNewConsentStatusSelected(consentStatus)
                }
            })
            .withPersonalizedAdsOption()
            .withNonPersonalizedAdsOption()
            .build()
            .apply { load() }
    }

    companion object {
        private const val PRIVACY_POLICY_URL = "https://policy.example/privacy-policy"
    }
}
