/*
 * Click handler that opens DayCardActivity for a randomly drawn card from MainActivity.cardList.
 * The card gets a random orientation, and DAYCARD is set to 1.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.obneren.tarotcard.tarotreading.application.MainActivity;
import com.obneren.tarotcard.tarotreading.application.activity.DayCardActivity;
import com.obneren.tarotcard.tarotreading.application.fragment.HomeMainFragment;

import app.tarot.adapter.ReadResult;

import java.util.List;
import java.util.Random;

public class OpenRandomDayCardListener implements View.OnClickListener {

    public final HomeMainFragment fragment;

    public OpenRandomDayCardListener(HomeMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        List<ReadResult> list = MainActivity.cardList;
        // Does nothing when the shared list is null or empty, so no activity starts in that case.
        if (list != null && list.size() > 0) {

            // pick a random card among the first 22 and a random orientation (0 or 1)
            Random random = new Random();
            // type runs from 0 to 21 and is used only as the list index, so cardList needs at
            // least 22 entries for every draw to succeed.
            int type = 0 + random.nextInt(22);

            int form = MainActivity.todayNumber;
            int upOrDown = 0;
            // upOrDown is 0 or 1 and is sent under the type extra, the same key the today's card
            // listener fills with todayNumberStand.
            upOrDown = 0 + random.nextInt(2);

            Intent intent = new Intent(fragment.getContext(), DayCardActivity.class);
            intent.putExtra("card", MainActivity.cardList.get(type));
            intent.putExtra("type", upOrDown);
            // DAYCARD 1 marks a random draw, while today's card sends 0.
            intent.putExtra("DAYCARD", 1);
            fragment.startActivity(intent);
        }
    }
}
