/*
 * LRU cache capped at 10 entries; each entry counts as one unless sizeOf is overridden.
 */
package com.google.android.gms.internal.base;

import androidx.collection.LruCache;

public final class zam extends LruCache {
    public zam() {
        super(10);
    }
}
