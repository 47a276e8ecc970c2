/*
 * Abstract AppCompat activity base whose only member, the final inject method, passes the activity
 * it receives to ActivitySetup.setUp.
 */
package com.zenvorix.qrcodereader.ui.activity.base;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.ActivitySetup;

/**
 * Base class for the app's activities.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public final void inject(Activity childActivity) {
        ActivitySetup.setUp(childActivity);
    }
}
