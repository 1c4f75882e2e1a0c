/*
 * Click listener that passes its stored activity and position to SelectCardReadActivity's static
 * starter, so each grid cell carries its own index.
 */
package app.tarot.listener;

import android.view.View;

import com.obneren.tarotcard.tarotreading.application.activity.SelectCardReadActivity;

/**
 * Confirms the picked card number and opens its reading result.
 */
public class MatrixNumberClick implements View.OnClickListener {

    public final SelectCardReadActivity activity;
    public final int position;

    public MatrixNumberClick(SelectCardReadActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is never read; the position captured at construction alone decides what
        // opens.
        SelectCardReadActivity.startCardReadResult(activity, position);
    }
}
