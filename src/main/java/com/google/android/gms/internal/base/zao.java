package com.google.android.gms.internal.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

public final class zao extends ContextCompat {
    @Deprecated
    public static Intent zaa(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        if (zan.zaa()) {
            // Inside this branch the flags value is RECEIVER_EXPORTED as long as zan.zaa() still
            // returns true; it is 0 only if that result changed since the check above.
            return context.registerReceiver(broadcastReceiver, intentFilter, true != zan.zaa() ? 0 : Context.RECEIVER_EXPORTED);
        }
        // Otherwise the overload without a flags argument is used.
        return context.registerReceiver(broadcastReceiver, intentFilter);
    }
}
