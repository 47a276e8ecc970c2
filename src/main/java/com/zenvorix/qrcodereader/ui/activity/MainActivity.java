/*
 * Main menu screen. onCreate injects dependencies, attaches the presenter, registers this activity
 * as the menu callback and requests consent info through a listener built with this activity;
 * loading the consent form and the banner and interstitial ads goes through the static accessors.
 * Menu actions either start another screen directly or are forwarded to the presenter. Picking an
 * image opens the gallery, and onActivityResult hands the result to ImagePicker with a listener
 * bound to this activity. When a scan result is shown, a loaded interstitial is displayed first
 * and given the result intent; otherwise the result screen starts at once.
 */
package com.zenvorix.qrcodereader.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.zenvorix.qrcodereader.R;
import com.zenvorix.qrcodereader.model.ExtraKeys;
import com.zenvorix.qrcodereader.model.barcode.DetectedBarcode;
import com.zenvorix.qrcodereader.ui.activity.base.BaseActivity;
import com.zenvorix.qrcodereader.ui.customViews.mainMenu.MainMenu;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

import unnamed.ActivityListener;
import unnamed.BasePresenter;
import unnamed.ImagePicker;
import unnamed.MainActivityResultListener;
import unnamed.MainAdListener;
import unnamed.MainConsentFormListener;
import unnamed.MainConsentInfoListener;
import unnamed.MainMenuCallback;
import unnamed.MainPresenter;
import unnamed.MainView;
import unnamed.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public final class MainActivity extends BaseActivity implements MainView, MainMenuCallback, View.OnClickListener, ActivityListener {
    /**
     * Built by loadConsentForm and stays null until then; the static getConsentForm exposes it to
     * the listener classes.
     */
    public ConsentForm consentForm;

    /**
     * Only loadAds creates it, so showScanResult throws UninitializedPropertyAccessException if a
     * result arrives before ads were loaded.
     */
    public InterstitialAd mInterstitialAd;

    /**
     * Null-checked on each use, and a null value throws UninitializedPropertyAccessException
     * naming mPresenter; onCreate calls inject(this) before its first check.
     */
    public MainPresenter mPresenter;

    /**
     * Maps view id to View; created lazily by findCachedViewById.
     */
    public HashMap viewCache;

    /* Accessors used by the listener classes. */
    public static final ConsentForm getConsentForm(MainActivity mainActivity) {
        return mainActivity.consentForm;
    }

    public static final void loadConsentForm(MainActivity mainActivity) {
        mainActivity.loadConsentForm();
    }

    public static final void loadAds(MainActivity mainActivity, boolean personalized) {
        mainActivity.loadAds(personalized);
    }

    /**
     * The consent status arrives asynchronously in MainConsentInfoListener, which holds this
     * activity; the consent SDK instance is taken from the application context.
     */
    public final void requestConsentInfoUpdate() {
        ConsentInformation instance = ConsentInformation.getInstance(getApplicationContext());
        String[] publisherIds = {"pub-0000000000000000"};
        instance.requestConsentInfoUpdate(publisherIds, new MainConsentInfoListener(this));
    }

    public final void loadConsentForm() {
        URL url;
        try {
            url = new URL("https://policy.example/privacy-policy");
        } catch (MalformedURLException e) {
            e.printStackTrace();
            url = null;
        }
        // The form offers both a personalized and a non-personalized choice, and the user's answer
        // goes to MainConsentFormListener built with this activity.
        this.consentForm = new ConsentForm.Builder(this, url).withListener(new MainConsentFormListener(this)).withPersonalizedAdsOption().withNonPersonalizedAdsOption().build();
        ConsentForm form = this.consentForm;
        if (form != null) {
            // load() only starts fetching the form; nothing here shows it.
            form.load();
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    /**
     * Loads the banner and then a fresh interstitial, applying the same personalized flag to both
     * requests.
     */
    public final void loadAds(boolean personalized) {
        AdRequest.Builder builder = new AdRequest.Builder();
        // Without consent only non-personalized ads are requested.
        if (!personalized) {
            Bundle bundle = new Bundle();
            bundle.putString("npa", "1");
            // The npa extra is attached to the AdMob adapter's network bundle, so it affects only
            // requests served through that adapter.
            builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
        }
        AdRequest bannerRequest = builder.build();
        ((AdView) findCachedViewById(ViewIds.mainAdView)).loadAd(bannerRequest);
        // Each call replaces any earlier interstitial, so an ad loaded by a previous call is
        // dropped.
        this.mInterstitialAd = new InterstitialAd(this);
        InterstitialAd interstitialAd = this.mInterstitialAd;
        if (interstitialAd != null) {
            // The ad unit id has to be set before loadAd is called on the interstitial.
            interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            // The interstitial gets its own request, built with the same npa rule as the banner
            // request.
            AdRequest.Builder builder2 = new AdRequest.Builder();
            if (!personalized) {
                Bundle bundle2 = new Bundle();
                bundle2.putString("npa", "1");
                builder2.addNetworkExtrasBundle(AdMobAdapter.class, bundle2);
            }
            AdRequest interstitialRequest = builder2.build();
            InterstitialAd interstitialAd2 = this.mInterstitialAd;
            if (interstitialAd2 != null) {
                interstitialAd2.loadAd(interstitialRequest);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
            throw null;
        }
    }

    /**
     * Registers this activity as the menu's callback; onDestroy clears it again.
     */
    public final void setMenuCallback() {
        ((MainMenu) findCachedViewById(ViewIds.mainMenu)).setCallback(this);
    }

    @Override
    public void onScanCameraClicked() {
        startActivity(new Intent(this, ScanQrFromCameraActivity.class));
    }

    @Override
    public void onScanImageClicked() {
        // Request code 100 is passed to the gallery launch; onActivityResult hands every result,
        // with its request code, to ImagePicker.handleActivityResult.
        ImagePicker.openGallery(this, 100);
    }

    @Override
    public void onRateClicked() {
        // Rating is handled by the presenter; this only forwards the press.
        MainPresenter mainPresenter = this.mPresenter;
        if (mainPresenter != null) {
            mainPresenter.rateApp();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }

    @Override
    public void onShareClicked() {
        // Plain-text SEND intent whose text is the localized sharing text followed by a store
        // link; it is started directly, without a chooser.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", getString(R.string.sharingText) + " https://play.google.com/store/apps/details?id=com.example.qrcodereader");
        intent.setType("text/plain");
        startActivity(intent);
    }

    @Override
    public void onFeedbackClicked() {
        MainPresenter mainPresenter = this.mPresenter;
        if (mainPresenter != null) {
            mainPresenter.sendFeedback();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }

    @Override
    public void onSettingsClicked() {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    @Override
    public void onMoreAppsClicked() {
        // Tries the market scheme first; if no app can handle it, ActivityNotFoundException falls
        // back to the same search as a web URL.
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("market://search?q=pub:ExampleApps"));
            startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            Intent intent2 = new Intent("android.intent.action.VIEW");
            intent2.setData(Uri.parse("http://play.google.com/store/search?q=pub:ExampleApps"));
            startActivity(intent2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class sees the result first; ImagePicker then receives it together with a
        // MainActivityResultListener bound to this activity.
        super.onActivityResult(requestCode, resultCode, data);
        ImagePicker.handleActivityResult(requestCode, resultCode, data, this, new MainActivityResultListener(this));
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The id is read but not acted on, so clicks routed here have no effect.
        view.getId();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // inject(this) runs before super.onCreate and before mPresenter is checked just below.
        inject(this);
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        BasePresenter basePresenter = this.mPresenter;
        if (basePresenter != null) {
            // The presenter is attached before the menu callback and the consent request, so any
            // callback that reaches the presenter finds it already attached.
            basePresenter.attach(this, this);
            setMenuCallback();
            requestConsentInfoUpdate();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        throw null;
    }

    @Override
    public void onDestroy() {
        ((MainMenu) findCachedViewById(ViewIds.mainMenu)).setCallback(null);
        BasePresenter basePresenter = this.mPresenter;
        if (basePresenter != null) {
            basePresenter.detach();
            ((AdView) findCachedViewById(ViewIds.mainAdView)).destroy();
            super.onDestroy();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        throw null;
    }

    @Override
    public void onPause() {
        ((AdView) findCachedViewById(ViewIds.mainAdView)).pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((AdView) findCachedViewById(ViewIds.mainAdView)).resume();
    }

    @Override
    public void showScanResult(DetectedBarcode detectedBarcode) {
        Intrinsics.checkNotNullParameter(detectedBarcode, "detectedBarcode");
        Intent intent = new Intent(this, ScanResultActivity.class);
        intent.putExtra(ExtraKeys.EXTRA_KEY_DETECTED_BARCODE, detectedBarcode);
        InterstitialAd interstitialAd = this.mInterstitialAd;
        if (interstitialAd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
            throw null;
        } else if (interstitialAd.isLoaded()) {
            InterstitialAd interstitialAd2 = this.mInterstitialAd;
            if (interstitialAd2 != null) {
                interstitialAd2.show();
                InterstitialAd interstitialAd3 = this.mInterstitialAd;
                if (interstitialAd3 != null) {
                    interstitialAd3.setAdListener(new MainAdListener(this, intent));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
                throw null;
            }
        } else {
            // The interstitial exists but has not finished loading, so the result screen opens
            // without an ad.
            startActivity(intent);
        }
    }

    /**
     * Throws UninitializedPropertyAccessException instead of returning null when no presenter has
     * been set.
     */
    public final MainPresenter getPresenter() {
        MainPresenter mainPresenter = this.mPresenter;
        if (mainPresenter != null) {
            return mainPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        throw null;
    }

    /**
     * The first call for an id runs findViewById and stores the result; later calls return the
     * stored view. A null result is stored too, but the null check makes the next call look it up
     * again.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
