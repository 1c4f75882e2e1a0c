/*
 * Click listener that passes its stored activity and MatrixCard to MatrixActivity.openReadResult,
 * the step that leaves the matrix screen for the result screen.
 */
package app.tarot.listener;

import android.view.View;

import app.ui.matrix.MatrixCard;

import com.obneren.tarotcard.tarotreading.application.activity.MatrixActivity;

/**
 * Confirms the picked spread and opens its reading result.
 */
public class ShowCardClick implements View.OnClickListener {

    public final MatrixActivity activity;
    public final MatrixCard card;

    public ShowCardClick(MatrixActivity activity, MatrixCard card) {
        this.activity = activity;
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is ignored; the card bound at construction decides what opens.
        MatrixActivity.openReadResult(activity, card);
    }
}
