/*
 * Tests the home screen that MainActivity shows: the bottom tabs and pager staying in step, the
 * card of the day being kept or redrawn from stored preferences, the day card and once-reading
 * screens, the card grid, and the first-run notification prompt. Expected text comes from
 * en/card_list.json through card(), so the checks follow the data.
 */
package com.obneren.tarotcard.tarotreading.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.obneren.tarotcard.tarotreading.application.activity.CaedMeanActivity;
import com.obneren.tarotcard.tarotreading.application.activity.DayCardActivity;

import java.time.LocalDate;

import app.tarot.model.UnusedArgModel;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class HomeTest extends AppTestBase {

    /**
     * Robolectric records the resource id a drawable was created from; comparing it tells the
     * pressed tab icons from the plain ones.
     */
    private static int iconOf(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void startShowsFourPagesAndTheTabsFollowThePager() {
        MainActivity main = startMain();
        assertEquals(4, main.viewPager.getAdapter().getCount());
        assertEquals(22, MainActivity.cardList.size());

        // Clicking the third tab moves the pager to index 2 and swaps the icons: the third turns
        // pressed and the first returns to plain.
        click(main.bottomTab, R.id.home_tab_3);
        assertEquals(2, main.viewPager.getCurrentItem());
        assertEquals(R.mipmap.icon_home_card_pressed, iconOf(main.bottomTab, R.id.home_tab_3));
        assertEquals(R.mipmap.icon_home, iconOf(main.bottomTab, R.id.home_tab_1));

        // The opposite direction: a page change made in code must update the tab icons as well.
        main.viewPager.setCurrentItem(1);
        idle();
        assertEquals(R.mipmap.icon_home_magic_pressed, iconOf(main.bottomTab, R.id.home_tab_2));
        assertEquals(R.mipmap.icon_home_card, iconOf(main.bottomTab, R.id.home_tab_3));
    }

    @Test
    public void theCardOfTheDayIsKeptForTheDayAndPickedAgainOnANewDay() {
        // Stored for today, card 5 with stand 1 (reversed) must survive a start unchanged.
        storeCardOfTheDay(5, 1);
        startMain();
        assertEquals(5, prefs("today_number").getInt("today_number", -1));
        assertEquals(1, MainActivity.todayNumberStand);

        // the same day of the month, a month earlier, is another day
        prefs("time").edit().putInt("time", day(LocalDate.now().minusMonths(1))).commit();
        // A non-zero daily count, which the day change must reset to 0.
        prefs("reading_count_day").edit().putInt("reading_count_day", 3).commit();
        MainActivity main = startMain();
        assertEquals(day(LocalDate.now()), prefs("time").getInt("time", 0));
        assertEquals(0, prefs("reading_count_day").getInt("reading_count_day", -1));
        // Handling UnusedArgModel(1) raises the daily reading count from 0 to 1.
        main.onEvent(new UnusedArgModel(1));
        assertEquals(1, prefs("reading_count_day").getInt("reading_count_day", -1));
        // The new card is whatever MainActivity drew, so the test only checks that the stored
        // number and stand match the statics.
        assertEquals(MainActivity.todayNumber, prefs("today_number").getInt("today_number", -1));
        assertEquals(MainActivity.todayNumberStand, prefs("today_number_stand").getInt("today_number_stand", -1));
    }

    @Test
    public void homeShowsTheCardOfTheDayUprightOrReversedAndOpensIt() throws Exception {
        JSONObject fool = card(0);
        // Stand 0 is upright: the name gets " (Upright)", the key is stand_key and the star rows
        // use the *_stand ratings.
        storeCardOfTheDay(0, 0);
        View home = startMain().fragments.get(0).getView();
        assertEquals("The Fool (Upright)", ((TextView) home.findViewById(R.id.home_day_card_name)).getText().toString());
        assertEquals(fool.getString("stand_key"), ((TextView) home.findViewById(R.id.home_day_card_key)).getText().toString());
        // A star row has one adapter item per star, so its item count equals the JSON rating.
        assertEquals(fool.getInt("nature_stand"), ((RecyclerView) home.findViewById(R.id.line_star_1)).getAdapter().getItemCount());
        assertEquals(fool.getInt("friend_stand"), ((RecyclerView) home.findViewById(R.id.line_star_4)).getAdapter().getItemCount());

        // The same card with stand 1 must switch to " (Reversed)", headstand_key and the
        // *_headstand ratings.
        storeCardOfTheDay(0, 1);
        MainActivity main = startMain();
        home = main.fragments.get(0).getView();
        assertEquals("The Fool (Reversed)", ((TextView) home.findViewById(R.id.home_day_card_name)).getText().toString());
        assertEquals(fool.getString("headstand_key"), ((TextView) home.findViewById(R.id.home_day_card_key)).getText().toString());
        assertEquals(fool.getInt("nature_headstand"), ((RecyclerView) home.findViewById(R.id.line_star_1)).getAdapter().getItemCount());

        click(home, R.id.home_day_parent);
        Activity day = follow(main);
        assertTrue(day instanceof DayCardActivity);
        assertEquals("The Fool (Reversed)", text(day, R.id.card_name));
        // The day screen prefixes the key with "Keywords: ", and its loading layout is already
        // gone right after start.
        assertEquals("Keywords: " + fool.getString("headstand_key"), text(day, R.id.card_key));
        assertEquals(View.GONE, day.findViewById(R.id.loading_parent).getVisibility());
    }

    @Test
    public void onceReadingOpensARandomCardBehindALoadingLayoutForEightSeconds() throws Exception {
        MainActivity main = startMain();
        click(main.fragments.get(0).getView(), R.id.home_once_read);
        DayCardActivity day = (DayCardActivity) follow(main);
        // DAYCARD 1 marks the once reading: the screen takes the "Once Reading" title and a drawn
        // card whose title begins the shown name.
        assertEquals(1, day.getIntent().getIntExtra("DAYCARD", -1));
        assertEquals("Once Reading", text(day, R.id.day_title));
        assertTrue(text(day, R.id.card_name).startsWith(day.card.title));
        assertEquals(View.VISIBLE, day.loadingLayout.getVisibility());
        // The loading layout hides only after 8000 ms of looper time, which idleFor supplies.
        idleFor(8000);
        assertEquals(View.GONE, day.loadingLayout.getVisibility());

        // without a card the screen still opens, and its back button still works
        DayCardActivity empty = start(DayCardActivity.class, new Intent(main, DayCardActivity.class));
        click(empty.getWindow().getDecorView(), R.id.day_info_back);
        assertTrue(empty.isFinishing());
    }

    @Test
    public void theCardsPageOpensTheMeaningOfTheTappedCard() throws Exception {
        MainActivity main = startMain();
        RecyclerView grid = main.fragments.get(2).getView().findViewById(R.id.home_cards_recycleView);
        assertEquals(22, grid.getAdapter().getItemCount());
        // Grid position 7 must open entry 7 of card_list.json, so the grid and the JSON share
        // their order.
        clickRow(grid, 7);
        Activity meaning = follow(main);
        assertTrue(meaning instanceof CaedMeanActivity);
        JSONObject chariot = card(7);
        assertEquals(chariot.getString("name"), text(meaning, R.id.card_name));
        assertEquals(chariot.getString("stand_key"), text(meaning, R.id.card_key));
        assertEquals(chariot.getString("information"), text(meaning, R.id.card_info));
    }

    @Test
    public void firstRunWithNotificationsOffOffersTheSettingsOnce() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // System-level notifications off is the condition that brings up the dialog on first run.
        shadowOf(manager).setNotificationsEnabled(false);
        MainActivity main = startMain();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Accepting opens this package's notification settings and finishes MainActivity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
        assertEquals(main.getPackageName(), settings.getStringExtra("android.provider.extra.APP_PACKAGE"));
        assertTrue(main.isFinishing());

        // reset clears Robolectric's record of dialogs; no dialog after the second start, with
        // notifications still off, shows the prompt appears only once.
        ShadowDialog.reset();
        startMain();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
