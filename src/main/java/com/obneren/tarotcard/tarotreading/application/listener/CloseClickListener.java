/*
 * Finishes the SubActivity it was built with, whatever view was clicked, without going through
 * onBackPressed.
 */
package com.obneren.tarotcard.tarotreading.application.listener;

import android.view.View;

import com.obneren.tarotcard.tarotreading.application.activity.SubActivity;

/**
 * Closes the go-pro screen.
 */
public class CloseClickListener implements View.OnClickListener {

    public final SubActivity activity;

    public CloseClickListener(SubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
