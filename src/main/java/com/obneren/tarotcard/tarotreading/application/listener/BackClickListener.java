/*
 * Routes a layout's back button through the activity's onBackPressed, so it behaves like the
 * system back key, including any override that activity defines.
 */
package com.obneren.tarotcard.tarotreading.application.listener;

import android.app.Activity;
import android.view.View;

/**
 * A screen's back button: acts as the system back of its activity.
 */
public class BackClickListener implements View.OnClickListener {

    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
