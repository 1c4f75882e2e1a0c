package com.obneren.tarotcard.tarotreading.application.listener;

import android.view.View;

import com.obneren.tarotcard.tarotreading.application.activity.SubActivity;

/**
 * Picks the purchase SKU (index 1) and marks it as chosen.
 */
public class PurchaseClickListener implements View.OnClickListener {

    public final SubActivity activity;

    public PurchaseClickListener(SubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.billingHelper.counter = 1;
        activity.trueChoiceIcon.setVisibility(View.INVISIBLE);
        activity.falseChoiceIcon.setVisibility(View.VISIBLE);
    }
}
