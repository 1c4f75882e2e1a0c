/*
 * Click handler that opens DayCardActivity for today's card. The card comes from the shared
 * MainActivity.cardList at index MainActivity.todayNumber, today's orientation goes in the type
 * extra, and DAYCARD is set to 0.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.obneren.tarotcard.tarotreading.application.MainActivity;
import com.obneren.tarotcard.tarotreading.application.activity.DayCardActivity;
import com.obneren.tarotcard.tarotreading.application.fragment.HomeMainFragment;

public class OpenDayCardListener implements View.OnClickListener {

    public final HomeMainFragment fragment;

    public OpenDayCardListener(HomeMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getContext(), DayCardActivity.class);
        // cardList must already be loaded and todayNumber must be within its range, or get throws
        // before the activity starts.
        intent.putExtra("card", MainActivity.cardList.get(MainActivity.todayNumber));
        intent.putExtra("type", MainActivity.todayNumberStand);
        // DAYCARD 0 marks today's card, while the random draw listener sends 1.
        intent.putExtra("DAYCARD", 0);
        fragment.startActivity(intent);
    }
}
