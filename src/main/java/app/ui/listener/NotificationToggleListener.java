/*
 * Click handler that flips the notification setting shown in a HomeSetFragment. It reads the
 * shared MainActivity.notification flag, swaps the icon, and posts the opposite value in an
 * IntValueBox on the default EventBus. The flag is only read here and never written.
 */
package app.ui.listener;

import android.view.View;

import com.obneren.tarotcard.tarotreading.application.MainActivity;
import com.obneren.tarotcard.tarotreading.application.R;
import com.obneren.tarotcard.tarotreading.application.fragment.HomeSetFragment;

import app.tarot.model.IntValueBox;

import org.greenrobot.eventbus.EventBus;

/**
 * Updates the notification icon and posts an IntValueBox through EventBus.
 */
public class NotificationToggleListener implements View.OnClickListener {

    public final HomeSetFragment fragment;

    public NotificationToggleListener(HomeSetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // update the icon and post the new notification state as an event
        if (MainActivity.notification == 1) {
            fragment.notificationImage.setBackgroundResource(R.mipmap.notification_on);
            IntValueBox intValueBox = new IntValueBox(0);
            EventBus.getDefault().post(intValueBox);
        } else {
            fragment.notificationImage.setBackgroundResource(R.mipmap.notification_off);
            IntValueBox intValueBox = new IntValueBox(1);
            EventBus.getDefault().post(intValueBox);
        }
    }
}
