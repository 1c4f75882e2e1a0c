package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.obneren.tarotcard.tarotreading.application.activity.LoveActivity;
import com.obneren.tarotcard.tarotreading.application.fragment.HomeMainFragment;

/**
 * Opens LoveActivity with no extras through the fragment's startActivity.
 */
public class OpenLoveListener implements View.OnClickListener {

    public final HomeMainFragment fragment;

    public OpenLoveListener(HomeMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // getContext() must be non-null when the click arrives.
        Intent intent = new Intent(fragment.getContext(), LoveActivity.class);
        fragment.startActivity(intent);
    }
}
