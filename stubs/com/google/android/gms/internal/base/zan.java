package com.google.android.gms.internal.base;

import android.os.Build;

/**
 * Stand-in for Google Play services' internal platform-version check used by zao: true from
 * Android 13 (API 33), where Context.registerReceiver takes a flags argument.
 */
public final class zan {
    private zan() {
    }

    public static boolean zaa() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
