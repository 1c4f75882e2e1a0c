/*
 * One class serves both SKU choices. The index is fixed at construction; on click it is stored
 * into billingHelper.counter and used to show exactly one of the two check icons.
 */
package com.obneren.tarotcard.tarotreading.application.listener;

import android.view.View;

import com.obneren.tarotcard.tarotreading.application.activity.SubActivity;

/**
 * Picks the free-trial SKU (index 0) and marks it as chosen; PurchaseClickListener picks index 1.
 */
public class FreeClickListener implements View.OnClickListener {

    public final SubActivity activity;
    public final int skuIndex;

    public FreeClickListener(SubActivity activity) {
        this(activity, 0);
    }

    protected FreeClickListener(SubActivity activity, int skuIndex) {
        this.activity = activity;
        this.skuIndex = skuIndex;
    }

    @Override
    public void onClick(View v) {
        activity.billingHelper.counter = skuIndex;
        // Index 0 shows the true icon and hides the false one, and index 1 does the reverse; any
        // other index would hide both.
        activity.trueChoiceIcon.setVisibility(skuIndex == 0 ? View.VISIBLE : View.INVISIBLE);
        activity.falseChoiceIcon.setVisibility(skuIndex == 1 ? View.VISIBLE : View.INVISIBLE);
    }
}
