/*
 * Shows one scanned barcode with a banner ad below it. onCreate reads the barcode from the
 * launching intent and attaches the presenter, passing this activity as both ScanResultView and
 * ScanResultNavigator. It then hands the presenter the barcode and makes this activity the result
 * frame's callback. Ads wait on a consent-status request; the consent listeners reach back in
 * through the companion functions to build the consent form or load the ad. Views are looked up
 * once and kept in a lazily created map.
 */
package com.zenvorix.qrcodereader.ui.activity

import android.app.SearchManager
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.google.ads.consent.ConsentForm
import com.google.ads.consent.ConsentInformation
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.zenvorix.qrcodereader.R
import com.zenvorix.qrcodereader.model.barcode.DetectedBarcode
import com.zenvorix.qrcodereader.ui.activity.base.BaseActivity
import com.zenvorix.qrcodereader.ui.customViews.HiglightedTextView
import com.zenvorix.qrcodereader.ui.customViews.scanResult.ScanResultFrame

import java.net.MalformedURLException
import java.net.URL

import unnamed.BarcodeActionListener
import unnamed.ConsentFormListener
import unnamed.ConsentInfoListener
import unnamed.ScanResultNavigator
import unnamed.ScanResultPresenter
import unnamed.ScanResultView

class ScanResultActivity : BaseActivity(), ScanResultView, ScanResultNavigator, View.OnClickListener, BarcodeActionListener {

    /**
     * Must be assigned before onCreate reaches attach; reading an unset lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPresenter: ScanResultPresenter
    private lateinit var barcode: DetectedBarcode

    /**
     * Maps a view id to the view found for it; created on first use by findCachedView.
     */
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Null until buildConsentForm runs; the consent listeners read it through getConsentForm.
     */
    private var consentForm: ConsentForm? = null

    private fun buildConsentForm() {
        var privacyUrl: URL? = null
        try {
            privacyUrl = URL("https://privacy-policy.example/")
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }

        // Offers both personalized and non-personalized choices and sends the form's events to a
        // ConsentFormListener bound to this activity.
        consentForm = ConsentForm.Builder(this, privacyUrl)
                .withListener(ConsentFormListener(this))
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .build()

        consentForm!!.load()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_result)

        // The activity is passed twice, as view and as navigator, since it implements both
        // interfaces.
        mPresenter.attach(this, this)

        //Set current barcode
        val extras = intent.extras
        // The key must match the one the launching code used; if the extras or the barcode are
        // absent, !! throws NullPointerException and onCreate fails.
        barcode = extras!!.getParcelable("EXTRA_KEY_DETECTED_BARCODE")!!
        mPresenter.loadBarcode(barcode)

        setScanCallback()
        //Load Ads
        requestConsentInfo()
    }

    override fun onDestroy() {

        // Detaches the presenter before destroying the AdView and before the superclass teardown.
        mPresenter.detach()

        (findCachedView(R.id.scanResultAdView) as AdView?)!!.destroy()
        super.onDestroy()
    }

    /**
     * Pauses the AdView before super.onPause, the reverse of onResume, which resumes it after
     * super.onResume.
     */
    override fun onPause() {
        (findCachedView(R.id.scanResultAdView) as AdView?)!!.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mPresenter.resume()

        (findCachedView(R.id.scanResultAdView) as AdView?)!!.resume()
    }

    private fun requestConsentInfo() {

        // Requests the consent status for the given publisher id; the answer arrives
        // asynchronously in ConsentInfoListener.
        ConsentInformation.getInstance(applicationContext).requestConsentInfoUpdate(arrayOf("pub-XXXXXXXXXXXXXXXX"), ConsentInfoListener(this))
    }

    /*
 * Load or not load ad depending on
 * consent status
 * */
    fun loadAd(isPersonalized: Boolean) {
        val builder = AdRequest.Builder()

        //If user doesn't want personalized ads
        if (!isPersonalized) {
            val extras = Bundle()
            // The "npa" extra set to "1" tells AdMob to serve non-personalized ads.
            extras.putString("npa", "1")
            builder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
        }

        //Load the ad
        val adRequest = builder.build()
        (findCachedView(R.id.scanResultAdView) as AdView?)!!.loadAd(adRequest)
    }

    private fun setScanCallback() {
        (findCachedView(R.id.scanResultFrame) as ScanResultFrame?)!!.callback = this
    }

    /*
    START ScanResultNavigator Implementation
    */

    override fun openUrl(url: String) {
        // startActivity throws ActivityNotFoundException when no app handles the intent; the
        // user is told so instead.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, R.string.you_dont_have_an_application_that_can_perform_this_action, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Hands back navigation to the superclass's onBackPressed.
     */
    override fun goBack() {
        super.onBackPressed()
    }
    /*
    END ScanResultNavigator Implementation
    */


    /*
   START ScanResultView Implementation
    */

    override fun showText(text: String) {
        (findCachedView(R.id.scannedResultText) as HiglightedTextView?)!!.setText(text)
    }

    override fun showBarcode(detectedBarcode: DetectedBarcode) {
        (findCachedView(R.id.scanResultFrame) as ScanResultFrame?)!!.barcode = barcode
    }
    /*
     END ScanResultView Implementation
     */


    /*
   START OnClickListener Implementation
    */

    override fun onClick(v: View) {

    }
    /*
       END OnClickListener Implementation
        */

    /*
    START BarcodeActionListener Implementation
     */
    override fun copyToClipboard(text: String) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // Plain-text clip with a fixed label; setPrimaryClip replaces whatever the clipboard held.
        val clip = ClipData.newPlainText("barcodi", text)
        clipboard.setPrimaryClip(clip)
    }

    override fun searchWeb(query: String) {
        // Search the web
        val intent = Intent(Intent.ACTION_WEB_SEARCH)
        // SearchManager.QUERY carries the query to whichever app handles ACTION_WEB_SEARCH; a
        // missing handler is reported the same way as in openUrl.
        intent.putExtra(SearchManager.QUERY, query)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, R.string.you_dont_have_an_application_that_can_perform_this_action, Toast.LENGTH_LONG).show()
        }
    }
    /*
       END BarcodeActionListener Implementation
        */

    private fun findCachedView(id: Int): View? {
        // The map is created on the first call, whatever the id.
        if (viewCache == null) {
            viewCache = HashMap<Int, View?>()
        }

        var cachedView: View? = viewCache!![id]
        // Example: the first lookup of scanResultAdView runs findViewById and stores the view, and
        // later calls for that id return the stored one. A null result is stored too, but since
        // get then returns null, the next call searches again.
        if (cachedView == null) {
            cachedView = findViewById<View>(id)
            viewCache!![id] = cachedView
        }

        return cachedView
    }

    /**
     * Gives code outside the class, such as the consent listeners, access to the private
     * consentForm and buildConsentForm.
     */
    companion object {

        /*
      Used by the consent listeners
       */
        fun getConsentForm(activity: ScanResultActivity): ConsentForm? {
            return activity.consentForm
        }

        fun showConsentForm(activity: ScanResultActivity) {
            // Each call builds and loads a new form, replacing any earlier one in consentForm.
            activity.buildConsentForm()
        }

        fun loadAdWithConsent(activity: ScanResultActivity, isPersonalized: Boolean) {
            activity.loadAd(isPersonalized)
        }
    }
}
