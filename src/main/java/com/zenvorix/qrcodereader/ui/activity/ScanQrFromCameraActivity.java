package com.zenvorix.qrcodereader.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zenvorix.qrcodereader.R;
import com.zenvorix.qrcodereader.model.ExtraKeys;
import com.zenvorix.qrcodereader.model.barcode.DetectedBarcode;
import com.zenvorix.qrcodereader.ui.activity.base.BaseActivity;
import com.zenvorix.qrcodereader.ui.customViews.scanQrFromPhoto.ScanQrFromPhotoFrame;

import io.fotoapparat.view.CameraView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

import unnamed.BasePresenter;
import unnamed.CameraCallbacks;
import unnamed.CameraErrorCallback;
import unnamed.Fu;
import unnamed.Mw;
import unnamed.Qv;
import unnamed.Qw;
import unnamed.Rw;
import unnamed.ScanCallback;
import unnamed.ScanConsentFormListener;
import unnamed.ScanConsentInfoListener;
import unnamed.ScanQrCameraView;
import unnamed.ScanQrListener;
import unnamed.ScanQrPresenter;
import unnamed.Sv;
import unnamed.Sw;
import unnamed.Tv;
import unnamed.Tw;
import unnamed.ViewIds;
import kotlin.jvm.functions.Function1;
import unnamed.Xw;
import unnamed.Zw;
import unnamed.av;
import unnamed.cv;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ex;
import unnamed.fx;
import kotlin.ranges.IntRange;

/**
 * Camera scanning screen. Flash, auto-scan and scan taps go to the presenter. Only a banner ad is
 * used here, and results open without an interstitial.
 */
public final class ScanQrFromCameraActivity extends BaseActivity implements ScanQrCameraView, ScanQrListener, View.OnClickListener, ScanCallback {

    public ScanQrPresenter mPresenter;

    public Fu camera;

    public ConsentForm consentForm;

    public HashMap viewCache;

    /* Accessors used by the listener classes. */
    public static final ConsentForm getConsentForm(ScanQrFromCameraActivity scanQrFromCameraActivity) {
        return scanQrFromCameraActivity.consentForm;
    }

    public static final void loadConsentForm(ScanQrFromCameraActivity scanQrFromCameraActivity) {
        scanQrFromCameraActivity.loadConsentForm();
    }

    public static final void loadAds(ScanQrFromCameraActivity scanQrFromCameraActivity, boolean personalized) {
        scanQrFromCameraActivity.loadAds(personalized);
    }

    /**
     * Same consent lookup as the home screen, reported to ScanConsentInfoListener. No ads load
     * from this method itself.
     */
    public final void requestConsentInfoUpdate() {
        ConsentInformation instance = ConsentInformation.getInstance(getApplicationContext());
        String[] publisherIds = {"pub-0000000000000000"};
        instance.requestConsentInfoUpdate(publisherIds, new ScanConsentInfoListener(this));
    }

    public final void loadConsentForm() {
        URL url;
        try {
            // The URL is a fixed literal. A malformed edit would leave the policy URL null.
            url = new URL("https://policy.example/privacy-policy");
        } catch (MalformedURLException e) {
            e.printStackTrace();
            url = null;
        }
        // Offers both ad choices. The form must be loaded before it can be shown.
        this.consentForm = new ConsentForm.Builder(this, url).withListener(new ScanConsentFormListener(this)).withPersonalizedAdsOption().withNonPersonalizedAdsOption().build();
        ConsentForm form = this.consentForm;
        if (form != null) {
            form.load();
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    /**
     * Banner only. Without consent, the non-personalized flag is added to the request.
     */
    public final void loadAds(boolean personalized) {
        AdRequest build;
        AdRequest.Builder builder = new AdRequest.Builder();
        // Without consent only non-personalized ads are requested.
        if (!personalized) {
            Bundle bundle = new Bundle();
            bundle.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
        }
        build = builder.build();
        ((AdView) findCachedViewById(ViewIds.scanQrAdView)).loadAd(build);
    }

    public final void setPhotoFrameCallback() {
        ((ScanQrFromPhotoFrame) findCachedViewById(ViewIds.scanQrFromPhotoFrame)).setCallback(this);
    }

    @Override
    public void onFlashClicked() {
        ScanQrPresenter scanQrPresenter = this.mPresenter;
        if (scanQrPresenter != null) {
            scanQrPresenter.toggleFlash();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }

    @Override
    public void onAutoScanClicked() {
        ScanQrPresenter scanQrPresenter = this.mPresenter;
        if (scanQrPresenter != null) {
            scanQrPresenter.toggleAutoScanning();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }

    @Override
    public void onScanClicked() {
        ScanQrPresenter scanQrPresenter = this.mPresenter;
        if (scanQrPresenter != null) {
            scanQrPresenter.scan();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // inject must set mPresenter before onCreate continues. Otherwise both null checks below
        // throw.
        inject((Activity) this);
        super.onCreate(bundle);
        setContentView(R.layout.activity_scan_qr);
        BasePresenter basePresenter = this.mPresenter;
        if (basePresenter != null) {
            basePresenter.attach(this, this);
            ScanQrPresenter scanQrPresenter = this.mPresenter;
            if (scanQrPresenter != null) {
                // attach runs first so that the presenter already holds this view when
                // onViewCreated runs.
                scanQrPresenter.onViewCreated();
                // Registers this activity for the photo frame's back, flash, auto-scan and scan
                // taps.
                setPhotoFrameCallback();
                requestConsentInfoUpdate();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        throw null;
    }

    @Override
    public void onDestroy() {
        BasePresenter basePresenter = this.mPresenter;
        if (basePresenter != null) {
            basePresenter.detach();
            ((AdView) findCachedViewById(ViewIds.scanQrAdView)).destroy();
            super.onDestroy();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        throw null;
    }

    @Override
    public void onPause() {
        // camera stays null until configureCamera runs, so before then only the banner is paused.
        Fu camera = this.camera;
        if (camera != null) {
            camera.c();
        }
        ((AdView) findCachedViewById(ViewIds.scanQrAdView)).pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ScanQrPresenter scanQrPresenter = this.mPresenter;
        if (scanQrPresenter != null) {
            // The presenter resumes before the banner does.
            scanQrPresenter.onViewResumed();
            ((AdView) findCachedViewById(ViewIds.scanQrAdView)).resume();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        throw null;
    }

    public final ScanQrPresenter getPresenter() {
        ScanQrPresenter scanQrPresenter = this.mPresenter;
        if (scanQrPresenter != null) {
            return scanQrPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        throw null;
    }

    /**
     * Builds the camera once and stores it in camera. Frames go to a CameraCallbacks bound to this
     * activity. onPause and setFlashEnabled both skip their work while camera is null.
     */
    @Override
    public void configureCamera() {
        Function1<Iterable<Sv>, Sv> pictureResolution = Zw.a();
        Function1<Iterable<Sv>, Sv> previewResolution = Zw.a();
        Function1<Iterable<Qv>, Qv> previewFpsRange = Xw.b();
        Function1 focusMode = ex.a(Rw.b(), Rw.a(), Rw.c());
        Function1 flashMode = ex.a(Qw.b(), Qw.a(), Qw.d(), Qw.c());
        Function1 antiBandingMode = ex.a(Mw.a(), Mw.b(), Mw.c(), Mw.d());
        Function1<IntRange, Integer> jpegQuality = Sw.a(90);
        Function1<Iterable<Integer>, Integer> sensorSensitivity = fx.a();
        CameraCallbacks frameProcessor = new CameraCallbacks(this);
        av configuration = new av(flashMode, focusMode, jpegQuality, null, frameProcessor, previewFpsRange, antiBandingMode, sensorSensitivity, pictureResolution, previewResolution, 8, null);
        Object companion = Fu.a;
        // The preview view has to exist in activity_scan_qr, because it is handed to the camera.
        CameraView cameraView = (CameraView) findCachedViewById(ViewIds.preview);
        Intrinsics.checkNotNullExpressionValue(cameraView, "preview");
        Tv scaleType = Tv.CenterCrop;
        Function1 lensPosition = Tw.a();
        CameraErrorCallback errorCallback = CameraErrorCallback.INSTANCE;
        this.camera = new Fu(this, cameraView, null, lensPosition, scaleType, configuration, errorCallback, null, null, 388, null);
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
    }

    /**
     * No interstitial on this screen, so the result activity opens directly.
     */
    @Override
    public void showScanResult(DetectedBarcode detectedBarcode) {
        Intrinsics.checkNotNullParameter(detectedBarcode, "detectedBarcode");
        Intent intent = new Intent(this, ScanResultActivity.class);
        intent.putExtra(ExtraKeys.EXTRA_KEY_DETECTED_BARCODE, detectedBarcode);
        startActivity(intent);
    }

    @Override
    public void setAutoScanning(boolean enabled) {
        ((ScanQrFromPhotoFrame) findCachedViewById(ViewIds.scanQrFromPhotoFrame)).setIsAutoScanningEnabled(enabled);
    }

    @Override
    public void setFlashEnabled(boolean enabled) {
        cv update;
        Fu camera = this.camera;
        if (camera != null) {
            if (enabled) {
                update = new cv(Qw.d(), null, null, null, null, null, null, null, null, null, 1022, null);
            } else {
                update = new cv(Qw.c(), null, null, null, null, null, null, null, null, null, 1022, null);
            }
            // Only the first update field is set. The update is applied before the second call on
            // camera.
            camera.a(update);
        }
        Fu camera2 = this.camera;
        if (camera2 != null) {
            camera2.b();
        }
    }

    @Override
    public void onBackClicked() {
        // The frame's back button behaves like the system back key.
        onBackPressed();
    }

    /**
     * Lazy per-id view cache. A null lookup is stored, but it is retried on the next call because
     * get returns null.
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
