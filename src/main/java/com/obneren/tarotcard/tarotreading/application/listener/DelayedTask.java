/*
 * Runnable meant to be posted with a delay. The activity's layout must contain loading_parent;
 * otherwise findViewById returns null and run throws.
 */
package com.obneren.tarotcard.tarotreading.application.listener;

import android.app.Activity;
import android.view.View;

import com.obneren.tarotcard.tarotreading.application.R;

/**
 * Ends a reading screen's loading: hides its loading layout and shows its info scroll where the
 * screen has one.
 */
public class DelayedTask implements Runnable {

    public final Activity activity;

    public DelayedTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.findViewById(R.id.loading_parent).setVisibility(View.GONE);
        View info = activity.findViewById(R.id.info_praent);
        // The null check lets screens without an info_praent view share this task.
        if (info != null) {
            info.setVisibility(View.VISIBLE);
        }
    }
}
