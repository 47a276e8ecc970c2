/*
 * Stand-in for the Google consent SDK (com.google.ads.consent), an ad service that is not served
 * and not rebuilt here. It keeps the user's answer in the app's shared preferences and answers a
 * lookup from there, on the main thread, without any network. Whether the user's location needs
 * consent (the SDK asks a server for it) is unknown here, so it counts as needing consent unless
 * a debug geography says otherwise, as the SDK's own debug setting does.
 */
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public final class ConsentInformation {
    private static final String PREFERENCES = "consent_information";
    private static final String KEY_STATUS = "consent_status";
    private static final String KEY_DEBUG_GEOGRAPHY = "debug_geography";

    private final SharedPreferences preferences;

    private ConsentInformation(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Builds a new object on every call, unlike the SDK's single shared instance; state still
     * carries across objects because it lives in one preferences file.
     */
    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context);
    }

    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (publisherIds == null || publisherIds.length == 0) {
                listener.onFailedToUpdateConsentInfo("No publisher ids");
            } else {
                listener.onConsentInfoUpdated(getConsentStatus());
            }
        });
    }

    public ConsentStatus getConsentStatus() {
        return ConsentStatus.valueOf(preferences.getString(KEY_STATUS, ConsentStatus.UNKNOWN.name()));
    }

    public void setConsentStatus(ConsentStatus consentStatus) {
        preferences.edit().putString(KEY_STATUS, consentStatus.name()).apply();
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return !DebugGeography.DEBUG_GEOGRAPHY_NOT_EEA.name().equals(preferences.getString(KEY_DEBUG_GEOGRAPHY, null));
    }

    public void setDebugGeography(DebugGeography debugGeography) {
        preferences.edit().putString(KEY_DEBUG_GEOGRAPHY, debugGeography.name()).apply();
    }
}
