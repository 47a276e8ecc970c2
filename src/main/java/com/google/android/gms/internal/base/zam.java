package com.google.android.gms.internal.base;

import unnamed.CapacityBase;

/**
 * Adds nothing to its base class except the fixed constructor argument of 10.
 */
public final class zam extends CapacityBase {
    public zam() {
        super(10);
    }
}
