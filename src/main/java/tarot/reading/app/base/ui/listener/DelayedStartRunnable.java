/*
 * Reads MatrixActivity's static cardList when it runs rather than holding a view, so it acts on
 * whatever list the static holds when the delay ends; null is skipped.
 */
package tarot.reading.app.base.ui.listener;

import android.view.View;

import com.obneren.tarotcard.tarotreading.application.activity.MatrixActivity;

/**
 * Shows MatrixActivity's spread list once the screen has started.
 */
public class DelayedStartRunnable implements Runnable {

    @Override
    public void run() {
        if (MatrixActivity.cardList != null) {
            MatrixActivity.cardList.setVisibility(View.VISIBLE);
        }
    }
}
