/*
 * Click handler that asks the system to view a fixed web address through the HomeSetFragment's
 * startActivity.
 */
package app.ui.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.obneren.tarotcard.tarotreading.application.fragment.HomeSetFragment;

public class OpenWebsiteListener implements View.OnClickListener {

    public final HomeSetFragment fragment;

    public OpenWebsiteListener(HomeSetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Any exception, such as ActivityNotFoundException when no app can handle the view intent,
        // is printed and dropped, so the click then does nothing visible.
        try {
            // The system picks the browser. Failures fall into the catch below.
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.site.example/"));
            fragment.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
