/*
 * Stand-in for the Google consent SDK (com.google.ads.consent), which no registry serves: the
 * user's answer on personalized ads.
 */
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
