/*
 * Camera scanning screen built on a Fotoapparat camera. onCreate attaches the presenter, calls its
 * onViewCreated, registers this activity as the photo frame callback and requests consent info
 * through a listener built with this activity. configureCamera creates the camera with the back
 * lens, a center-crop preview and a CameraCallbacks frame processor bound to this activity;
 * setFlashEnabled changes the flash and starts the camera, and onPause stops it. Frame button
 * presses are forwarded to the presenter, and a found barcode goes straight to the result screen.
 * Only a banner ad is loaded here.
 */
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

import io.fotoapparat.Fotoapparat;
import io.fotoapparat.configuration.CameraConfiguration;
import io.fotoapparat.configuration.UpdateConfiguration;
import io.fotoapparat.parameter.FpsRange;
import io.fotoapparat.parameter.Resolution;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.selector.AntiBandingModeSelectorsKt;
import io.fotoapparat.selector.FlashSelectorsKt;
import io.fotoapparat.selector.FocusModeSelectorsKt;
import io.fotoapparat.selector.JpegQualitySelectorsKt;
import io.fotoapparat.selector.LensPositionSelectorsKt;
import io.fotoapparat.selector.PreviewFpsRangeSelectorsKt;
import io.fotoapparat.selector.ResolutionSelectorsKt;
import io.fotoapparat.selector.SelectorsKt;
import io.fotoapparat.selector.SensorSensitivitySelectorsKt;
import io.fotoapparat.view.CameraView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

import unnamed.BasePresenter;
import unnamed.CameraCallbacks;
import unnamed.CameraErrorCallback;
import unnamed.ScanCallback;
import unnamed.ScanConsentFormListener;
import unnamed.ScanConsentInfoListener;
import unnamed.ScanQrCameraView;
import unnamed.ScanQrListener;
import unnamed.ScanQrPresenter;
import unnamed.ViewIds;

public final class ScanQrFromCameraActivity extends BaseActivity implements ScanQrCameraView, ScanQrListener, View.OnClickListener, ScanCallback {

    /**
     * Null-checked on each use; if it is still null, an UninitializedPropertyAccessException
     * naming mPresenter is thrown.
     */
    public ScanQrPresenter mPresenter;

    /**
     * Null until configureCamera runs; onPause and setFlashEnabled skip their camera calls while
     * it is null.
     */
    public Fotoapparat camera;

    /**
     * Set by loadConsentForm and read by the listener classes through getConsentForm.
     */
    public ConsentForm consentForm;

    /**
     * Id-to-View map filled lazily by findCachedViewById.
     */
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
     * The consent answer comes back asynchronously in ScanConsentInfoListener, which is given this
     * activity.
     */
    public final void requestConsentInfoUpdate() {
        ConsentInformation instance = ConsentInformation.getInstance(getApplicationContext());
        String[] publisherIds = {"pub-0000000000000000"};
        instance.requestConsentInfoUpdate(publisherIds, new ScanConsentInfoListener(this));
    }

    public final void loadConsentForm() {
        URL url;
        try {
            url = new URL("https://policy.example/privacy-policy");
        } catch (MalformedURLException e) {
            e.printStackTrace();
            url = null;
        }
        // Offers both ad choices; the user's answer goes to ScanConsentFormListener.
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
     * Only the banner is requested here; unlike the main menu, this screen has no interstitial.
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

    /**
     * The frame gets this activity as its callback; this activity implements the flash, auto-scan,
     * scan and back handlers.
     */
    public final void setPhotoFrameCallback() {
        ((ScanQrFromPhotoFrame) findCachedViewById(ViewIds.scanQrFromPhotoFrame)).setCallback(this);
    }

    @Override
    public void onFlashClicked() {
        // Flash toggling is left to the presenter; setFlashEnabled is the method that changes the
        // camera itself.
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
        // The manual scan request is passed to the presenter.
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
        inject(this);
        super.onCreate(bundle);
        setContentView(R.layout.activity_scan_qr);
        BasePresenter basePresenter = this.mPresenter;
        if (basePresenter != null) {
            basePresenter.attach(this, this);
            ScanQrPresenter scanQrPresenter = this.mPresenter;
            if (scanQrPresenter != null) {
                // onViewCreated runs only after attach has succeeded, and before the frame
                // callback and consent request are set up.
                scanQrPresenter.onViewCreated();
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
        // The camera is stopped only if configureCamera has already created it.
        Fotoapparat camera = this.camera;
        if (camera != null) {
            // onResume does not call start(); the only start() call in this class is in
            // setFlashEnabled.
            camera.stop();
        }
        ((AdView) findCachedViewById(ViewIds.scanQrAdView)).pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ScanQrPresenter scanQrPresenter = this.mPresenter;
        if (scanQrPresenter != null) {
            // The presenter is notified after super.onResume, and the banner resumes right after.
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

    @Override
    public void configureCamera() {
        // Picture and preview both take the highest resolution the camera lists.
        Function1<Iterable<Resolution>, Resolution> pictureResolution = ResolutionSelectorsKt.highestResolution();
        Function1<Iterable<Resolution>, Resolution> previewResolution = ResolutionSelectorsKt.highestResolution();
        Function1<Iterable<FpsRange>, FpsRange> previewFpsRange = PreviewFpsRangeSelectorsKt.highestFps();
        // firstAvailable tries selectors in order: continuous-picture focus, then auto focus, then
        // fixed focus.
        Function1 focusMode = SelectorsKt.firstAvailable(FocusModeSelectorsKt.continuousFocusPicture(), FocusModeSelectorsKt.autoFocus(), FocusModeSelectorsKt.fixed());
        // Flash falls through auto red-eye, auto, torch, then off, taking the first that the
        // device supports.
        Function1 flashMode = SelectorsKt.firstAvailable(FlashSelectorsKt.autoRedEye(), FlashSelectorsKt.autoFlash(), FlashSelectorsKt.torch(), FlashSelectorsKt.off());
        // Anti-banding prefers auto, then 50 Hz, then 60 Hz, then none.
        Function1 antiBandingMode = SelectorsKt.firstAvailable(AntiBandingModeSelectorsKt.auto(), AntiBandingModeSelectorsKt.hz50(), AntiBandingModeSelectorsKt.hz60(), AntiBandingModeSelectorsKt.none());
        // JPEG quality is fixed at 90, and sensor sensitivity takes the highest available value.
        Function1<IntRange, Integer> jpegQuality = JpegQualitySelectorsKt.manualJpegQuality(90);
        Function1<Iterable<Integer>, Integer> sensorSensitivity = SensorSensitivitySelectorsKt.highestSensorSensitivity();
        // Each preview frame is handed to CameraCallbacks, which holds this activity.
        CameraCallbacks frameProcessor = new CameraCallbacks(this);
        // 8 is the Kotlin default-argument mask: 8 is binary 1000, so bit 3 is set and the fourth
        // argument, passed as null, falls back to its declared default.
        CameraConfiguration configuration = new CameraConfiguration(flashMode, focusMode, jpegQuality, null, frameProcessor, previewFpsRange, antiBandingMode, sensorSensitivity, pictureResolution, previewResolution, 8, null);
        CameraView cameraView = (CameraView) findCachedViewById(ViewIds.preview);
        // Throws if the layout has no preview view.
        Intrinsics.checkNotNullExpressionValue(cameraView, "preview");
        ScaleType scaleType = ScaleType.CenterCrop;
        Function1 lensPosition = LensPositionSelectorsKt.back();
        CameraErrorCallback errorCallback = CameraErrorCallback.INSTANCE;
        // Mask 388 is 256 + 128 + 4, which sets bits 8, 7 and 2. The ninth, eighth and third
        // arguments, all passed as null, therefore take their defaults. Camera errors go to the
        // shared CameraErrorCallback instance.
        this.camera = new Fotoapparat(this, cameraView, null, lensPosition, scaleType, configuration, errorCallback, null, null, 388, null);
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    public void showScanResult(DetectedBarcode detectedBarcode) {
        Intrinsics.checkNotNullParameter(detectedBarcode, "detectedBarcode");
        Intent intent = new Intent(this, ScanResultActivity.class);
        intent.putExtra(ExtraKeys.EXTRA_KEY_DETECTED_BARCODE, detectedBarcode);
        // The result screen opens immediately; no interstitial is shown on this screen.
        startActivity(intent);
    }

    @Override
    public void setAutoScanning(boolean enabled) {
        ((ScanQrFromPhotoFrame) findCachedViewById(ViewIds.scanQrFromPhotoFrame)).setIsAutoScanningEnabled(enabled);
    }

    @Override
    public void setFlashEnabled(boolean enabled) {
        UpdateConfiguration update;
        Fotoapparat camera = this.camera;
        if (camera != null) {
            if (enabled) {
                // Mask 1022 is binary 1111111110, so all parameters except the first take their
                // defaults and only the flash mode changes: torch when enabled, off when disabled.
                update = new UpdateConfiguration(FlashSelectorsKt.torch(), null, null, null, null, null, null, null, null, null, 1022, null);
            } else {
                update = new UpdateConfiguration(FlashSelectorsKt.off(), null, null, null, null, null, null, null, null, null, 1022, null);
            }
            camera.updateConfiguration(update);
        }
        Fotoapparat camera2 = this.camera;
        if (camera2 != null) {
            // The camera is started after every flash change; both steps are skipped until
            // configureCamera has created it.
            camera2.start();
        }
    }

    @Override
    public void onBackClicked() {
        // The back button in the frame behaves like the system back key.
        onBackPressed();
    }

    /**
     * Looks each id up once with findViewById and reuses the stored View; a null lookup is retried
     * on the next call.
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
