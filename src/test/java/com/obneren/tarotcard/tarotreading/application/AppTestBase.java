/*
 * Gives the tests one way to start screens and read their views. start builds each activity
 * through a controller, runs it to resumed and drains the main looper, and keeps the controller
 * for teardown. next, follow, click and row let a test walk the app's own navigation by clicking
 * views and starting the intent the last screen fired. The JSON helpers read the same asset files
 * the app reads, so expected values come from the data.
 */
package com.obneren.tarotcard.tarotreading.application;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obneren.tarotcard.tarotreading.application.util.AppApplication;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Starts screens the way the app does and cleans up after each test: the app keeps its state in
 * statics and registers its activities on the default EventBus.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {
    /**
     * Every controller a test started, in start order; entries are never removed, so the After
     * method visits all of them.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void resetPro() {
        // isPro is a static that survives between tests in the same process, so each test is reset
        // to a non-pro user first.
        AppApplication.isPro = false;
    }

    @After
    public void destroyActivities() {
        // Each screen goes through pause, stop and destroy so its teardown runs before the next
        // test starts.
        for (ActivityController<?> controller : controllers) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished or destroyed by the test
            }
        }
    }

    static void idle() {
        // Robolectric's paused main looper runs posted work only when told to; idle runs
        // everything already due, so clicks and posted updates land before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        // idleFor also advances the clock, which releases delayed posts such as the 8000 ms
        // loading delays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The calendar day as MainActivity stores it in "time": yyyyMMdd. */
    static int day(LocalDate date) {
        return Integer.parseInt(date.format(DateTimeFormatter.BASIC_ISO_DATE));
    }

    /** Stores a card of the day for today, so MainActivity keeps it. */
    static void storeCardOfTheDay(int number, int stand) {
        // Each value sits in its own preferences file named like its key; commit writes
        // synchronously, so an activity started next sees it.
        prefs("time").edit().putInt("time", day(LocalDate.now())).commit();
        prefs("today_number").edit().putInt("today_number", number).commit();
        prefs("today_number_stand").edit().putInt("today_number_stand", stand).commit();
    }

    static android.content.SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    <T extends Activity> T start(Class<T> type, Intent intent) {
        // buildActivity only constructs the activity; setup drives it through create, start,
        // resume and visible, and idle then runs what those callbacks posted.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        // Added before setup, so a screen that fails while starting is still visited by the After
        // method.
        controllers.add(controller);
        controller.setup();
        idle();
        return controller.get();
    }

    MainActivity startMain() {
        return start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    static Intent next(Activity from) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // intent can be read only once; a later call returns the next one, or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        return intent;
    }

    /** Starts the activity that {@code from} asked for last. */
    Activity follow(Activity from) throws ClassNotFoundException {
        Intent next = next(from);
        // Starts the class named by the intent's component with that same intent, so extras arrive
        // as the app sent them; an intent with no component makes getComponent() null and throws
        // here.
        return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    /** Lays the list out large enough for every row and returns the row view at the position. */
    static View row(RecyclerView list, int position) {
        // An exact 8000-pixel square lets the RecyclerView lay out rows far past a phone screen,
        // so findViewHolderForAdapterPosition can reach later positions.
        list.measure(View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 8000, 8000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    static void clickRow(RecyclerView list, int position) {
        row(list, position).performClick();
        idle();
    }

    static JSONObject card(int number) throws Exception {
        // The number indexes the "role" array directly, so card(7) is the eighth entry; the tests
        // treat that index as the card number.
        return readAsset("en/card_list.json").getJSONArray("role").getJSONObject(number);
    }

    static JSONObject readAsset(String path) throws Exception {
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                RuntimeEnvironment.getApplication().getAssets().open(path), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line breaks, so the lines are joined without them.
                text.append(line);
            }
        }
        return new JSONObject(text.toString());
    }

    static JSONArray groups(String path) throws Exception {
        return readAsset(path).getJSONArray("data");
    }
}
