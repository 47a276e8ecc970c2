/*
 * Stand-in for the Google consent SDK (com.google.ads.consent): the geography a debug build
 * pretends to be in.
 */
package com.google.ads.consent;

public enum DebugGeography {
    DEBUG_GEOGRAPHY_DISABLED,
    DEBUG_GEOGRAPHY_EEA,
    DEBUG_GEOGRAPHY_NOT_EEA
}
