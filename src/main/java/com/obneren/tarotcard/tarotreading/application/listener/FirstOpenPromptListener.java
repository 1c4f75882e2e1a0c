/*
 * The click writes through the activity's own prefsEditor field, replacing any editor it held. The
 * preferences file and its key are both named "first_open".
 */
package com.obneren.tarotcard.tarotreading.application.listener;

import android.content.Context;
import android.view.View;

import com.obneren.tarotcard.tarotreading.application.activity.OpenReadResultActivity;

/**
 * Hides the first-open prompt and stores "first_open" 1, so it stays hidden on later readings.
 */
public class FirstOpenPromptListener implements View.OnClickListener {

    public final OpenReadResultActivity activity;

    public FirstOpenPromptListener(OpenReadResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.firstOpenPrompt.setVisibility(View.GONE);
        activity.prefsEditor = activity.getSharedPreferences("first_open", Context.MODE_PRIVATE).edit();
        activity.prefsEditor.putInt("first_open", 1);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the next read already sees 1.
        activity.prefsEditor.apply();
    }
}
