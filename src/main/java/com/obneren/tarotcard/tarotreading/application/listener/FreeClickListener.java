package com.obneren.tarotcard.tarotreading.application.listener;

import android.view.View;

import com.obneren.tarotcard.tarotreading.application.activity.SubActivity;

/**
 * Picks the free-trial SKU (index 0) and marks it as chosen.
 */
public class FreeClickListener implements View.OnClickListener {

    public final SubActivity activity;

    public FreeClickListener(SubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.billingHelper.counter = 0;
        activity.trueChoiceIcon.setVisibility(View.VISIBLE);
        activity.falseChoiceIcon.setVisibility(View.INVISIBLE);
    }
}
