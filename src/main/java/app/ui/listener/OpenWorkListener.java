package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.obneren.tarotcard.tarotreading.application.activity.WorkActivity;
import com.obneren.tarotcard.tarotreading.application.fragment.HomeMainFragment;

/**
 * Opens WorkActivity with no extras through the fragment's startActivity.
 */
public class OpenWorkListener implements View.OnClickListener {

    public final HomeMainFragment fragment;

    public OpenWorkListener(HomeMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // getContext() must be non-null when the click arrives.
        Intent intent = new Intent(fragment.getContext(), WorkActivity.class);
        fragment.startActivity(intent);
    }
}
