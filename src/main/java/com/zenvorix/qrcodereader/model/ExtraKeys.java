/*
 * Holds the Intent extra key under which a detected barcode is passed to the scan result screen.
 * The Companion object carries no state.
 */
package com.zenvorix.qrcodereader.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ExtraKeys {

    public static final String EXTRA_KEY_DETECTED_BARCODE = "EXTRA_KEY_DETECTED_BARCODE";

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
