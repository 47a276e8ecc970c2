/*
 * ConsentManager sends these commands through its channel; each one is a singleton object.
 */
package com.zenvorix.qrcodereader.model.ads

/**
 * Commands for the ads set-up: ask for consent, or initialise the ads SDK.
 */
sealed class AdEvent {
    object ShowConsent : AdEvent()
    object InitAd : AdEvent()
}
