/*
 * Click handler that forwards every click to HomeSetFragment's static showRateDialog, passing
 * along the fragment it was built with.
 */
package app.ui.listener;

import android.view.View;

import com.obneren.tarotcard.tarotreading.application.fragment.HomeSetFragment;

public class HomeSetDialogClickListener implements View.OnClickListener {

    public final HomeSetFragment fragment;

    public HomeSetDialogClickListener(HomeSetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        HomeSetFragment.showRateDialog(fragment);
    }
}
