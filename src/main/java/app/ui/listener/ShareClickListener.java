/*
 * Builds a send intent whose text is the store web address with this package's id appended, then
 * starts it through a system chooser titled "Share" from the fragment.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.obneren.tarotcard.tarotreading.application.fragment.HomeSetFragment;

/**
 * Opens a chooser to share the app's store link as plain text.
 */
public class ShareClickListener implements View.OnClickListener {

    public final HomeSetFragment fragment;

    public ShareClickListener(HomeSetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // fragment.getContext() is null while the fragment is detached, so this only works while
        // the fragment is attached.
        intent.putExtra(Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=" + fragment.getContext().getPackageName());
        fragment.startActivity(Intent.createChooser(intent, "Share"));
    }
}
