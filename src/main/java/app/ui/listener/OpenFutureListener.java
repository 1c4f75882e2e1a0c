package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.obneren.tarotcard.tarotreading.application.activity.FutureActivity;
import com.obneren.tarotcard.tarotreading.application.fragment.HomeMainFragment;

/**
 * Opens FutureActivity with no extras through the fragment's startActivity.
 */
public class OpenFutureListener implements View.OnClickListener {

    public final HomeMainFragment fragment;

    public OpenFutureListener(HomeMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // getContext() must be non-null when the click arrives.
        Intent intent = new Intent(fragment.getContext(), FutureActivity.class);
        fragment.startActivity(intent);
    }
}
