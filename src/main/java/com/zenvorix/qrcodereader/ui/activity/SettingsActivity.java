/*
 * Settings screen. onCreate attaches the presenter, calls onViewCreated, registers this activity
 * as the settings frame callback and requests consent info through a listener built with this
 * activity. The presenter delivers the categories through showSettings, which creates the
 * SettingsAdapter once and binds it to a vertical RecyclerView. Item clicks reach the presenter
 * through handleSettingsItemClick, and updateSettingsItem hands a changed item to the adapter, so
 * showSettings has to run before updateSettingsItem. Only a banner ad is loaded here.
 */
package com.zenvorix.qrcodereader.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zenvorix.qrcodereader.R;
import com.zenvorix.qrcodereader.model.settings.SettingsCategory;
import com.zenvorix.qrcodereader.model.settings.SettingsItem;
import com.zenvorix.qrcodereader.ui.activity.base.BaseActivity;
import com.zenvorix.qrcodereader.ui.customViews.settings.SettingsFrame;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

import unnamed.BasePresenter;
import unnamed.SettingsAdapter;
import unnamed.SettingsConsentFormListener;
import unnamed.SettingsConsentInfoListener;
import unnamed.FrameCallback;
import unnamed.SettingsItemClickListener;
import unnamed.SettingsListener;
import unnamed.SettingsPresenter;
import unnamed.SettingsView;
import unnamed.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsActivity extends BaseActivity implements SettingsView, SettingsListener, View.OnClickListener, FrameCallback {

    /**
     * Null-checked on each use; if it is still null, an UninitializedPropertyAccessException
     * naming mPresenter is thrown.
     */
    public SettingsPresenter mPresenter;

    /**
     * Created on the first showSettings call and kept afterwards; updateSettingsItem throws while
     * it is null.
     */
    public SettingsAdapter settingsAdapter;

    public ConsentForm consentForm;

    public HashMap viewCache;

    /* Accessors used by the listener classes. */
    public static final ConsentForm getConsentForm(SettingsActivity settingsActivity) {
        return settingsActivity.consentForm;
    }

    public static final void loadAds(SettingsActivity settingsActivity, boolean personalized) {
        settingsActivity.loadAds(personalized);
    }

    /**
     * Lets a listener reach the item-click handler, which forwards the item to the presenter.
     */
    public static final void handleSettingsItemClick(SettingsActivity settingsActivity, SettingsItem settingsItem) {
        settingsActivity.handleSettingsItemClick(settingsItem);
    }

    public final void requestConsentInfoUpdate() {
        ConsentInformation instance = ConsentInformation.getInstance(getApplicationContext());
        String[] publisherIds = {"pub-0000000000000000"};
        // The answer arrives asynchronously in SettingsConsentInfoListener.
        instance.requestConsentInfoUpdate(publisherIds, new SettingsConsentInfoListener(this));
    }

    /**
     * Overrides the view interface here, unlike the other screens, so code holding only the
     * settings view can also trigger the form.
     */
    @Override
    public void loadConsentForm() {
        URL url;
        try {
            url = new URL("https://policy.example/privacy-policy");
        } catch (MalformedURLException e) {
            e.printStackTrace();
            url = null;
        }
        // Both the personalized and the non-personalized choice are offered, and the user's answer
        // goes to SettingsConsentFormListener.
        this.consentForm = new ConsentForm.Builder(this, url).withListener(new SettingsConsentFormListener(this)).withPersonalizedAdsOption().withNonPersonalizedAdsOption().build();
        ConsentForm form = this.consentForm;
        if (form != null) {
            form.load();
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    public final void handleSettingsItemClick(SettingsItem settingsItem) {
        SettingsPresenter settingsPresenter = this.mPresenter;
        if (settingsPresenter != null) {
            // The clicked item goes to the presenter unchanged; this screen makes no decision
            // about it.
            settingsPresenter.onSettingsItemClicked(settingsItem);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }

    public final void loadAds(boolean personalized) {
        AdRequest.Builder builder = new AdRequest.Builder();
        // Without consent only non-personalized ads are requested.
        if (!personalized) {
            Bundle bundle = new Bundle();
            bundle.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
        }
        // Banner only; the request carries the npa extra when personalized is false.
        AdRequest adRequest = builder.build();
        ((AdView) findCachedViewById(ViewIds.settingsAdView)).loadAd(adRequest);
    }

    /**
     * Registers this activity with the settings frame, which uses it for onBackClicked.
     */
    public final void setFrameCallback() {
        ((SettingsFrame) findCachedViewById(ViewIds.settingsFrame)).setCallback(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        inject(this);
        super.onCreate(bundle);
        setContentView(R.layout.activity_settings);
        BasePresenter basePresenter = this.mPresenter;
        if (basePresenter != null) {
            basePresenter.attach(this, this);
            SettingsPresenter settingsPresenter = this.mPresenter;
            if (settingsPresenter != null) {
                // onViewCreated runs after attach, so the presenter is already attached when it
                // calls back into showSettings.
                settingsPresenter.onViewCreated();
                setFrameCallback();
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
            // The presenter is detached before the banner is destroyed and before super.onDestroy.
            basePresenter.detach();
            ((AdView) findCachedViewById(ViewIds.settingsAdView)).destroy();
            super.onDestroy();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        throw null;
    }

    @Override
    public void onPause() {
        ((AdView) findCachedViewById(ViewIds.settingsAdView)).pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        SettingsPresenter settingsPresenter = this.mPresenter;
        if (settingsPresenter != null) {
            // The presenter is notified after super.onResume, and the banner resumes right after.
            settingsPresenter.onViewResumed();
            ((AdView) findCachedViewById(ViewIds.settingsAdView)).resume();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        throw null;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    public void showSettings(List<SettingsCategory> settingsCategoriesList) {
        Intrinsics.checkNotNullParameter(settingsCategoriesList, "settingsCategoriesList");
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(ViewIds.settingsItemsList);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "settingsItemsList");
        // false keeps the normal, non-reversed order.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // A later call with a different list keeps the first adapter, so the earlier categories
        // stay on screen. For example, a second showSettings call with three new categories still
        // shows the original list.
        if (this.settingsAdapter == null) {
            this.settingsAdapter = new SettingsAdapter(settingsCategoriesList, new SettingsItemClickListener(this));
        }
        RecyclerView recyclerView2 = (RecyclerView) findCachedViewById(ViewIds.settingsItemsList);
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "settingsItemsList");
        recyclerView2.setAdapter(this.settingsAdapter);
    }

    @Override
    public void onBackClicked() {
        onBackPressed();
    }

    @Override
    public void updateSettingsItem(SettingsItem changedSettingsItem) {
        Intrinsics.checkNotNullParameter(changedSettingsItem, "changedSettingsItem");
        SettingsAdapter settingsAdapter = this.settingsAdapter;
        if (settingsAdapter != null) {
            // The adapter applies the change to its own copy of the items.
            settingsAdapter.updateItem(changedSettingsItem);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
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
