/*
 * Posts the activity's billingHelper object itself on the default EventBus. Its counter, set
 * earlier by FreeClickListener or PurchaseClickListener, is what carries the chosen index to the
 * subscriber for that type.
 */
package com.obneren.tarotcard.tarotreading.application.listener;

import android.view.View;

import com.obneren.tarotcard.tarotreading.application.activity.SubActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts the chosen SKU index; MainActivity launches that purchase.
 */
public class ContinueClickListener implements View.OnClickListener {

    public final SubActivity activity;

    public ContinueClickListener(SubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(activity.billingHelper);
    }
}
