/*
 * Only fixes the index at 1 through the protected constructor; click handling is inherited
 * unchanged.
 */
package com.obneren.tarotcard.tarotreading.application.listener;

import com.obneren.tarotcard.tarotreading.application.activity.SubActivity;

/**
 * Picks the purchase SKU (index 1) and marks it as chosen.
 */
public class PurchaseClickListener extends FreeClickListener {

    public PurchaseClickListener(SubActivity activity) {
        super(activity, 1);
    }
}
