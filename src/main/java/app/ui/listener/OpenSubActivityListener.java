package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.obneren.tarotcard.tarotreading.application.activity.SubActivity;
import com.obneren.tarotcard.tarotreading.application.fragment.HomeMainFragment;

/**
 * Click handler that builds an Intent for SubActivity with no extras and passes it to the
 * fragment's startActivity.
 */
public class OpenSubActivityListener implements View.OnClickListener {

        public final HomeMainFragment fragment;

        public OpenSubActivityListener(HomeMainFragment fragment) {
                this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
                // getContext() must return a non-null Context here, or the Intent constructor throws.
                Intent intent = new Intent(fragment.getContext(), SubActivity.class);
                fragment.startActivity(intent);
        }
}
