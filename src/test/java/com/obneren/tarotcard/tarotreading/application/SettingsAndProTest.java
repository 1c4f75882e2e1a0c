/*
 * Robolectric tests that drive the settings page, the pro screen and the reading screens, then
 * check the intents they start, the preferences they write, the dialogs they show and how often an
 * interstitial is shown. The tests share static state through MainActivity.notification,
 * AppApplication.isPro, AppApplication.billingClient and AppApplication.currentSku, and set or
 * reset it before they rely on it. The stubbed billing client and interstitial call their
 * listeners synchronously, so a purchase report or a show is visible right after the call. An ad
 * load, however, is posted to the main looper and needs idle time before the ad field is set.
 */
package com.obneren.tarotcard.tarotreading.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.obneren.tarotcard.tarotreading.application.activity.CaedMeanActivity;
import com.obneren.tarotcard.tarotreading.application.activity.CardReadResultActivity;
import com.obneren.tarotcard.tarotreading.application.activity.LoveActivity;
import com.obneren.tarotcard.tarotreading.application.activity.MatrixActivity;
import com.obneren.tarotcard.tarotreading.application.activity.OpenReadResultActivity;
import com.obneren.tarotcard.tarotreading.application.activity.SubActivity;
import com.obneren.tarotcard.tarotreading.application.util.AppApplication;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class SettingsAndProTest extends AppTestBase {

    /** Counts the shows of an interstitial through a callback of the test's own. */
    static class ShowCounter extends FullScreenContentCallback {
        /**
         * Incremented once per show; the stubbed show calls onAdShowedFullScreenContent before
         * returning, so the count is current right after a back press.
         */
        int shown;

        @Override
        public void onAdShowedFullScreenContent() {
            shown++;
        }
    }

    /**
     * The stubbed ad keeps a single callback, so this replaces whatever callback the app had set;
     * a null ad throws here.
     */
    private static ShowCounter countShows(InterstitialAd ad) {
        ShowCounter counter = new ShowCounter();
        ad.setFullScreenContentCallback(counter);
        return counter;
    }

    /**
     * Share and mail are sent wrapped in a chooser, so the outer action must be ACTION_CHOOSER and
     * the intent under test is the one carried in EXTRA_INTENT.
     */
    private static Intent innerIntent(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void settingsOpenThePolicyShareAndMailAndShowTheVersion() {
        MainActivity main = startMain();
        // Fragment index 3 is the settings page in every test here.
        View settings = main.fragments.get(3).getView();
        // The expected text is fixed, so it must change whenever the version the app displays
        // changes.
        assertEquals("2.2.1", ((TextView) settings.findViewById(R.id.app_version)).getText().toString());

        click(settings, R.id.top_privacyPolicy);
        // getNextStartedActivity removes the oldest unread intent, so each click is matched to its
        // own intent in the order the clicks happen.
        Intent policy = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://www.site.example/", policy.getDataString());
        // A null component means the intent is implicit.
        assertNull("any browser may open it", policy.getComponent());

        click(settings, R.id.top_share);
        Intent share = innerIntent(shadowOf(main).getNextStartedActivity());
        // The shared text must end with the store query for this package, e.g. "id=" followed by
        // main.getPackageName().
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + main.getPackageName()));

        click(settings, R.id.top_contact_us);
        Intent mail = innerIntent(shadowOf(main).getNextStartedActivity());
        assertEquals("message/rfc822", mail.getType());
    }

    @Test
    public void theNotificationToggleFlipsItsIconAndSurvivesARestart() {
        // Starting from 0 makes one click land on 1, the off state, whatever an earlier test left
        // in the static.
        MainActivity.notification = 0;
        MainActivity main = startMain();
        View settings = main.fragments.get(3).getView();
        click(settings, R.id.top_notification);
        assertEquals(R.mipmap.notification_off,
                shadowOf(settings.findViewById(R.id.notification).getBackground()).getCreatedFromResId());
        // The value is also written to the preferences under "notification", which is what the
        // restart reads back.
        assertEquals(1, prefs("notification").getInt("notification", 0));

        // Zeroing the static again makes the restart prove the 1 comes from the preferences and
        // not from memory.
        MainActivity.notification = 0;
        View restarted = startMain().fragments.get(3).getView();
        assertEquals(1, MainActivity.notification);
        assertEquals(R.mipmap.notification_off,
                shadowOf(restarted.findViewById(R.id.notification).getBackground()).getCreatedFromResId());
    }

    @Test
    public void theRateDialogOpensTheStoreAndRemembersTheRatingOrJustCloses() {
        MainActivity main = startMain();
        View settings = main.fragments.get(3).getView();
        click(settings, R.id.top_rating);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.getWindow().getDecorView(), R.id.rate_later);
        assertFalse(dialog.isShowing());
        // The store intent is recorded on the application's shadow, as the rate_now case shows, so
        // null here means rate_later started nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Closing with rate_later must not mark the app as rated.
        assertFalse(prefs("isRated").getBoolean("isRated", false));

        // Each click builds a new dialog, so the latest dialog is read again.
        click(settings, R.id.top_rating);
        dialog = ShadowDialog.getLatestDialog();
        click(dialog.getWindow().getDecorView(), R.id.rate_now);
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());
        assertTrue(prefs("isRated").getBoolean("isRated", false));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void proItemsShowTheRateDialogUntilAPurchaseIsReported() throws Exception {
        MainActivity main = startMain();
        RecyclerView groups = main.fragments.get(1).getView().findViewById(R.id.home_magic_matrix_recycleView);
        // Row 7 of this list and row 9 of LoveActivity's list are pro items: for a non-pro user
        // they show the rate dialog and start no activity.
        clickRow(groups, 7);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Clearing the dialog record means the next getLatestDialog can only return a dialog shown
        // by LoveActivity.
        ShadowDialog.reset();
        LoveActivity love = start(LoveActivity.class, new Intent(main, LoveActivity.class));
        clickRow(love.findViewById(R.id.recycleView), 9);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(love).getNextStartedActivity());

        // The stub hands the app's purchases listener one PURCHASED purchase at once, so isPro is
        // already true on the next line.
        AppApplication.billingClient.reportPurchase("tarot_pro_purchase");
        assertTrue(AppApplication.isPro);
        clickRow(groups, 7);
        // The same row that showed the dialog now opens MatrixActivity.
        assertTrue(follow(main) instanceof MatrixActivity);
    }

    @Test
    public void goingProLaunchesThePickedSkuUnpaidAndClosesTheScreen() throws Exception {
        MainActivity main = startMain();
        click(main.fragments.get(0).getView(), R.id.home_pro_icon);
        SubActivity sub = (SubActivity) follow(main);
        // sub_btn_purchase shows falseChoiceIcon and hides trueChoiceIcon, sub_btn_free does the
        // reverse, and the last purchase click leaves the paid option picked for continue.
        click(sub.getWindow().getDecorView(), R.id.sub_btn_purchase);
        assertEquals(View.VISIBLE, sub.falseChoiceIcon.getVisibility());
        assertEquals(View.INVISIBLE, sub.trueChoiceIcon.getVisibility());
        click(sub.getWindow().getDecorView(), R.id.sub_btn_free);
        assertEquals(View.VISIBLE, sub.trueChoiceIcon.getVisibility());
        click(sub.getWindow().getDecorView(), R.id.sub_btn_purchase);

        click(sub.getWindow().getDecorView(), R.id.sub_btn_continue);
        // Continue launches the flow for the picked SKU, but the stub answers USER_CANCELED with
        // no purchases, so isPro stays false while the screen still finishes.
        assertEquals("tarot_pro_purchase", AppApplication.currentSku.getSku());
        assertFalse(AppApplication.isPro);
        assertTrue(sub.isFinishing());

        SubActivity closing = start(SubActivity.class, new Intent(main, SubActivity.class));
        click(closing.getWindow().getDecorView(), R.id.sub_close);
        assertTrue(closing.isFinishing());
    }

    @Test
    public void backFromAReadingShowsTheInterstitialToNonProUsersOnly() throws Exception {
        MainActivity main = startMain();
        // The stubbed load posts onAdLoaded to the main looper, so idling lets it run and set
        // main.interstitialAd before a counter is attached.
        idleFor(1000);
        ShowCounter counter = countShows(main.interstitialAd);
        CaedMeanActivity meaning = start(CaedMeanActivity.class, new Intent(main, CaedMeanActivity.class).putExtra("CARD_MEAN", 1));
        click(meaning.getWindow().getDecorView(), R.id.card_mean_back);
        assertEquals(1, counter.shown);
        // The app drops the ad it has just shown, so a later back press cannot show the same ad
        // twice.
        assertNull(main.interstitialAd);
        // This gives the app time to load a new ad; without it main.interstitialAd stays null and
        // countShows throws.
        idleFor(8000);
        counter = countShows(main.interstitialAd);

        AppApplication.isPro = true;
        meaning = start(CaedMeanActivity.class, new Intent(main, CaedMeanActivity.class).putExtra("CARD_MEAN", 1));
        // This half uses the system back path, while the first half used the card_mean_back
        // button.
        meaning.onBackPressed();
        assertEquals(0, counter.shown);
    }

    @Test
    public void theResultScreensShowTheirOwnInterstitialOnBack() throws Exception {
        startMain();
        LoveActivity love = start(LoveActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoveActivity.class));
        // CardReadResultActivity is fed the first love group and card index 0; it owns its
        // interstitialAd field, separate from MainActivity's.
        CardReadResultActivity cardResult = start(CardReadResultActivity.class,
                new Intent(love, CardReadResultActivity.class)
                        .putExtra("loveSelectBean", love.selectGroups.get(0)).putExtra("card_idx", 0));
        ShowCounter counter = countShows(cardResult.interstitialAd);
        cardResult.onBackPressed();
        assertEquals(1, counter.shown);

        OpenReadResultActivity openResult = start(OpenReadResultActivity.class,
                new Intent(love, OpenReadResultActivity.class).putExtra("Open", love.matrixGroups.get(0).cards.get(0)));
        counter = countShows(openResult.interstitialAd);
        openResult.onBackPressed();
        assertEquals(1, counter.shown);
    }
}
