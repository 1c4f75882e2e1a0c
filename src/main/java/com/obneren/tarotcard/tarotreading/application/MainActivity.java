/*
 * A home screen that pairs a four-page ViewPager with BottomTab, loads the tarot card list for the
 * device language from assets, and keeps app-wide settings in static fields. Each setting is
 * backed by its own SharedPreferences file. onCreate runs these steps in order: schedule an ad
 * load, pick the language, read settings, prompt about notifications on first launch, parse
 * card_list.json into cardList, build the fragments and adapter, and reset the per-day data when
 * the calendar day has changed. Other screens reach this activity through EventBus events, which
 * save a setting, start a purchase, show an interstitial ad or count a reading. Registration
 * happens in onCreate and is undone in onDestroy, which also cancels any pending ad-load
 * runnables.
 */
package com.obneren.tarotcard.tarotreading.application;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.tarot.reading.app.core.AdContentListener;
import com.tarot.reading.app.core.InterstitialLoadHandler;
import app.ui.listener.HomePagerAdapter;
import app.tarot.adapter.ReadResult;
import app.tarot.model.EmptyModel;
import app.tarot.model.FlagBox;
import app.tarot.model.IgnoredArgModel;
import app.tarot.model.IntArgModel;
import app.tarot.model.IntCounterBox;
import app.tarot.model.IntValueBox;
import app.tarot.model.UnusedArgModel;
import app.tarot.model.BlankModel;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.obneren.tarotcard.tarotreading.application.fragment.HomeCardFragment;
import com.obneren.tarotcard.tarotreading.application.fragment.HomeMagicFragment;
import com.obneren.tarotcard.tarotreading.application.fragment.HomeMainFragment;
import com.obneren.tarotcard.tarotreading.application.fragment.HomeSetFragment;
import com.obneren.tarotcard.tarotreading.application.util.AppApplication;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends FragmentActivity {
    public List<Fragment> fragments;
    public List<Drawable> tabIcons;
    public ViewPager viewPager;
    public BottomTab bottomTab;
    public HomePagerAdapter pagerAdapter;
    public InterstitialAd interstitialAd;
    /**
     * Folder name under assets that holds card_list.json; set in onCreate from the locale's
     * language code.
     */
    public static String language = "en";
    public Context context;
    public Handler handler;
    public Runnable loadAdRunnable;
    /**
     * Read from the "cardType" preferences file in onCreate, with 2 as the default; nothing in
     * this class writes it.
     */
    public static int cardType = 2;
    public static int typeBg = 0;
    /**
     * Set to 1 on first launch when notifications are disabled; later replaced and saved by
     * IntValueBox events.
     */
    public static int notification = 0;
    /**
     * The day of the last daily reset, as yyyyMMdd; 0 means no day has been saved yet.
     */
    public static int time = 0;
    /**
     * Today's card index, 0 to 21, chosen once per day; todayNumberStand below is 0 or 1 and is
     * chosen at the same moment.
     */
    public static int todayNumber = 0;
    public static int todayNumberStand = 0;
    public static boolean isRated = false;
    /**
     * 0 until the first launch has run, after which 1 is stored under "open".
     */
    public static int openFlag = 0;
    public SharedPreferences.Editor openEditor;
    public SharedPreferences.Editor notificationEditor;
    public SharedPreferences.Editor timeEditor;
    public SharedPreferences.Editor todayNumberEditor;
    public SharedPreferences.Editor todayNumberStandEditor;
    public SharedPreferences.Editor isRatedEditor;
    /**
     * Readings counted today. It is reset to 0 on a new day and increased by each UnusedArgModel
     * event.
     */
    public static int readingCountDay = 0;
    public SharedPreferences.Editor readingCountEditor;

    public static SharedPreferences.Editor prefsEditor;

    /**
     * Static and rebuilt on each onCreate. It is left empty, or partly filled, when the asset
     * cannot be read or parsed.
     */
    public static List<ReadResult> cardList;
    public Handler adHandler;
    public Runnable adRunnable;
    public static int reserved;

    /**
     * Keeps the activity itself as a Context, which the notification dialog's runnable uses.
     */
    public MainActivity() {
        this.context = this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Registers so the @Subscribe methods receive events on the main thread; onDestroy removes
        // the registration.
        EventBus.getDefault().register(this);

        handler = new Handler();
        loadAdRunnable = new Runnable() {
            @Override
            public void run() {
                loadInterstitialAd(MainActivity.this);
            }
        };
        // The first ad load waits one second. The runnable is kept so onDestroy can cancel it if
        // the activity goes away first.
        handler.postDelayed(loadAdRunnable, 1000);

        // Codes are checked in the order listed and the first match wins. A language matching none
        // of them, such as "de", keeps the current static value, which starts as "en".
        Locale locale = Locale.getDefault();
        String languageInfo = locale.getLanguage();
        if (languageInfo.contains("zh")) {
            language = "zh";
        } else if (languageInfo.contains("ar")) {
            language = "ar";
        } else if (languageInfo.contains("es")) {
            language = "es";
        } else if (languageInfo.contains("fr")) {
            language = "fr";
        } else if (languageInfo.contains("it")) {
            language = "it";
        } else if (languageInfo.contains("pt")) {
            language = "pt";
        } else if (languageInfo.contains("ru")) {
            language = "ru";
        } else if (languageInfo.contains("hi")) {
            language = "hi";
        } else if (languageInfo.contains("ko")) {
            language = "ko";
        } else if (languageInfo.contains("ja")) {
            language = "ja";
        }

        this.viewPager = this.findViewById(R.id.home_viewPager);
        this.bottomTab = this.findViewById(R.id.home_tabLayout);

        // Each setting sits in its own preferences file named like its key, and defaults apply
        // when the key is absent. An exception prints its trace and skips the rest of this block.
        try {
            SharedPreferences cardTypeSP = getSharedPreferences("cardType", MODE_PRIVATE);
            cardType = cardTypeSP.getInt("cardType", 2);
            SharedPreferences typeBgSP = getSharedPreferences("type_bg", MODE_PRIVATE);
            typeBg = typeBgSP.getInt("type_bg", 0);
            SharedPreferences notificationSP = getSharedPreferences("notification", MODE_PRIVATE);
            notification = notificationSP.getInt("notification", 0);
            SharedPreferences openSP = getSharedPreferences("open", MODE_PRIVATE);
            openFlag = openSP.getInt("open", 0);
            // First launch only. If notifications are off, the dialog is shown. Either way "open"
            // is set to 1, so the check never runs again.
            if (openFlag == 0) {
                NotificationManagerCompat manager = NotificationManagerCompat.from(this);
                boolean isOpened = manager.areNotificationsEnabled();
                if (!isOpened) {
                    notification = 1;
                    showNotificationDialog();
                }
                openEditor = getSharedPreferences("open", MODE_PRIVATE)
                        .edit();
                openEditor.putInt("open", 1);
                openEditor.apply();
            }
        } catch (Exception exce) {
            exce.printStackTrace();
        }

        cardList = new ArrayList<>();
        // For example, language "fr" reads assets/fr/card_list.json.
        String assetsPath = language + "/card_list.json";
        try {
            InputStreamReader assetsStream = new InputStreamReader(getAssets().open(assetsPath), "UTF-8");
            BufferedReader fileReader = new BufferedReader(assetsStream);
            StringBuilder fileBuilder = new StringBuilder("");
            String line = null;
            // Lines are joined without line breaks into one string, which is parsed as a single
            // JSON document.
            while ((line = fileReader.readLine()) != null) {
                fileBuilder.append(line);
            }
            fileReader.close();
            assetsStream.close();
            JSONObject root = new JSONObject(fileBuilder.toString());
            // Expects a root object with a "role" array, and each element becomes one ReadResult.
            // A missing or mistyped key throws, which ends the loop and leaves the cards parsed so
            // far in cardList.
            JSONArray roleArr = root.getJSONArray("role");

            int i = 0;
            for (i = 0; i < roleArr.length(); i++) {
                JSONObject role = roleArr.getJSONObject(i);

                //Name
                String name = role.getString("name");
                //Number
                int number = role.getInt("number");
                //information
                String information = role.getString("information");

                String standKey = role.getString("stand_key");
                String headstandKey = role.getString("headstand_key");

                String standInfo = role.getString("stand_info");
                String headstandInfo = role.getString("headstand_info");

                int natureStand = role.getInt("nature_stand");
                int natureHeadstand = role.getInt("nature_headstand");

                String natureInforStand = role.getString("nature_infor_stand");
                String natureInforHeadstand = role.getString("nature_infor_headstand");

                int workStand = role.getInt("work_stand");
                int workHeadstand = role.getInt("work_headstand");

                String workInforStand = role.getString("work_infor_stand");
                String workInforHeadstand = role.getString("work_infor_headstand");

                int loveStand = role.getInt("love_stand");
                int loveHeadstand = role.getInt("love_headstand");

                String loveInforStand = role.getString("love_infor_stand");
                String loveInforHeadstand = role.getString("love_infor_headstand");

                int friendStand = role.getInt("friend_stand");
                int friendHeadstand = role.getInt("friend_headstand");

                String friendInforStand = role.getString("friend_infor_stand");
                String friendInforHeadstand = role.getString("friend_infor_headstand");

                // Copies each JSON value into the ReadResult field of matching name; "name" goes
                // to title and "number" to imageName.
                ReadResult resul_card = new ReadResult();

                resul_card.title = name;
                resul_card.imageName = number;
                resul_card.information = information;

                resul_card.standInfo = standInfo;
                resul_card.headstandInfo = headstandInfo;

                resul_card.standKey = standKey;
                resul_card.headstandKey = headstandKey;

                resul_card.natureStand = natureStand;
                resul_card.natureHeadstand = natureHeadstand;

                resul_card.natureInfoStand = natureInforStand;
                resul_card.natureInfoHeadstand = natureInforHeadstand;

                resul_card.workStand = workStand;
                resul_card.workHeadstand = workHeadstand;

                resul_card.workInfoStand = workInforStand;
                resul_card.workInfoHeadstand = workInforHeadstand;

                resul_card.loveStand = loveStand;
                resul_card.loveHeadstand = loveHeadstand;

                resul_card.loveInfoStand = loveInforStand;
                resul_card.loveInfoHeadstand = loveInforHeadstand;

                resul_card.friendStand = friendStand;
                resul_card.friendHeadstand = friendHeadstand;

                resul_card.friendInfoStand = friendInforStand;
                resul_card.friendInfoHeadstand = friendInforHeadstand;

                cardList.add(resul_card);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Icons are handed to the adapter in the same order as the fragments.
        this.tabIcons = new ArrayList();
        this.tabIcons.add(getResources().getDrawable(R.mipmap.icon_home));
        this.tabIcons.add(getResources().getDrawable(R.mipmap.icon_home_magic));
        this.tabIcons.add(getResources().getDrawable(R.mipmap.icon_home_card));
        this.tabIcons.add(getResources().getDrawable(R.mipmap.icon_home_set));

        this.fragments = new ArrayList();
        // Fragments are added in tab order, so a list position equals the pager item and the tab
        // index minus one.
        int mainIndex = HomeMainFragment.DEFAULT_INDEX;
        Bundle mainArgs = new Bundle();
        Fragment mainFragment = new HomeMainFragment();
        mainFragment.setArguments(mainArgs);
        this.fragments.add(mainFragment);
        int magicIndex = HomeMagicFragment.DEFAULT_INDEX;
        Bundle magicArgs = new Bundle();
        Fragment magicFragment = new HomeMagicFragment();
        magicFragment.setArguments(magicArgs);
        this.fragments.add(magicFragment);
        int cardIndex = HomeCardFragment.DEFAULT_INDEX;
        Bundle cardArgs = new Bundle();
        Fragment cardFragment = new HomeCardFragment();
        cardFragment.setArguments(cardArgs);
        this.fragments.add(cardFragment);
        int setIndex = HomeSetFragment.DEFAULT_INDEX;
        Bundle setArgs = new Bundle();
        Fragment setFragment = new HomeSetFragment();
        setFragment.setArguments(setArgs);
        this.fragments.add(setFragment);

        // Without this callback, BottomTab's click handler has no way to reach viewPager.
        this.bottomTab.setOnCallbackLister(new PagerTabCallback());
        this.pagerAdapter = new HomePagerAdapter(this.getSupportFragmentManager(), this.fragments, this.tabIcons);
        ViewPager pager = this.viewPager;
        PageChangeListener pageChangeListener = new PageChangeListener();
        pager.addOnPageChangeListener(pageChangeListener);
        this.viewPager.setAdapter(this.pagerAdapter);
        // With only four pages, a limit of 4 keeps every page's fragment alive while the user
        // swipes.
        this.viewPager.setOffscreenPageLimit(4);

        // These values feed the daily reset below and the screens that read the static fields.
        try {
            SharedPreferences timeSP = getSharedPreferences("time", MODE_PRIVATE);
            time = timeSP.getInt("time", 0);
            SharedPreferences today_numberSP = getSharedPreferences("today_number", MODE_PRIVATE);
            todayNumber = today_numberSP.getInt("today_number", 0);
            SharedPreferences today_number_standSP = getSharedPreferences("today_number_stand", MODE_PRIVATE);
            todayNumberStand = today_number_standSP.getInt("today_number_stand", 0);
            SharedPreferences isRatedSP = getSharedPreferences("isRated", MODE_PRIVATE);
            isRated = isRatedSP.getBoolean("isRated", false);
            SharedPreferences reading_count_daySP = getSharedPreferences("reading_count_day", MODE_PRIVATE);
            readingCountDay = reading_count_daySP.getInt("reading_count_day", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        format.format(date);

        // The calendar day as yyyyMMdd. The stored "time" holds the same kind of value, so a new
        // day means a change in this number, e.g. 20261214 stored and 20261215 today.
        int nowTime = (date.getYear() + 1900) * 10000 + (date.getMonth() + 1) * 100 + date.getDate();
        // nowTime is never 0, so a stored 0 means no day has been saved yet and the reset always
        // runs.
        if ((nowTime != time) || (time == 0)) {
            // A new day starts the reading count again at 0, both in memory and on disk.
            readingCountDay = 0;
            readingCountEditor = getSharedPreferences("reading_count_day", MODE_PRIVATE)
                    .edit();
            readingCountEditor.putInt("reading_count_day", 0);
            readingCountEditor.apply();

            // Today's card is picked only when cards were loaded. nextInt(22) gives 0 to 21 and
            // nextInt(2) gives 0 or 1. With an empty list, the previous day's values stay in
            // place.
            if (cardList != null && cardList.size() > 0) {
                todayNumber = new Random().nextInt(22) + 0;
                todayNumberStand = new Random().nextInt(2) + 0;
                try {
                    todayNumberStandEditor = getSharedPreferences("today_number_stand", MODE_PRIVATE)
                            .edit();
                    todayNumberStandEditor.putInt("today_number_stand", todayNumberStand);
                    todayNumberStandEditor.apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    todayNumberEditor = getSharedPreferences("today_number", MODE_PRIVATE)
                            .edit();
                    todayNumberEditor.putInt("today_number", todayNumber);
                    todayNumberEditor.apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Saving the new day makes the reset run only once per calendar day.
            try {
                timeEditor = getSharedPreferences("time", MODE_PRIVATE)
                        .edit();
                timeEditor.putInt("time", nowTime);
                timeEditor.apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Removing pending runnables stops a delayed ad load from running after the activity is
        // destroyed.
        if (handler != null && loadAdRunnable != null) {
            handler.removeCallbacks(loadAdRunnable);
        }
        if (adHandler != null && adRunnable != null) {
            adHandler.removeCallbacks(adRunnable);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BlankModel spareEvent) {
        // No handling for this event; fails with a NullPointerException.
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyModel emptyEvent) {
        // No handling for this event; fails with a NullPointerException.
        throw null;
    }

    /**
     * A counter of 0 starts a purchase of the SKU at index 0, and a counter of 1 uses the SKU at
     * index 1. The SKU list must be non-empty and billingReady true. Any other counter value does
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IntCounterBox counter) {
        if (counter.counter == 0) {
            if (AppApplication.skuDetailsList != null && AppApplication.skuDetailsList.size() > 0 && AppApplication.billingReady) {
                AppApplication.currentSku = AppApplication.skuDetailsList.get(0);
                if (AppApplication.billingReady) {
                    // Builds billing flow parameters for the one chosen SKU and opens the Google
                    // Play purchase screen over this activity, then posts IgnoredArgModel(1).
                    BillingFlowParams.Builder paramsBuilder = BillingFlowParams.newBuilder();
                    SkuDetails skuDetails = AppApplication.currentSku;
                    ArrayList<SkuDetails> list = new ArrayList<>();
                    list.add(skuDetails);
                    paramsBuilder.setSkuDetails(skuDetails);
                    BillingFlowParams flowParams = paramsBuilder.build();
                    AppApplication.billingClient.launchBillingFlow(MainActivity.this, flowParams);
                    EventBus.getDefault().post(new IgnoredArgModel(1));
                } else {
                    Toast.makeText(MainActivity.this, "Network connection failed", Toast.LENGTH_SHORT);
                }
            }

        } else if (counter.counter == 1) {
            if (AppApplication.skuDetailsList != null && AppApplication.skuDetailsList.size() > 0 && AppApplication.billingReady) {
                AppApplication.currentSku = AppApplication.skuDetailsList.get(1);
                if (AppApplication.billingReady) {
                    BillingFlowParams.Builder paramsBuilder = BillingFlowParams.newBuilder();
                    SkuDetails skuDetails = AppApplication.currentSku;
                    ArrayList<SkuDetails> list = new ArrayList<>();
                    list.add(skuDetails);
                    paramsBuilder.setSkuDetails(skuDetails);
                    BillingFlowParams flowParams = paramsBuilder.build();
                    AppApplication.billingClient.launchBillingFlow(MainActivity.this, flowParams);
                    EventBus.getDefault().post(new IgnoredArgModel(1));
                } else {
                    Toast.makeText(MainActivity.this, "Network connection failed", Toast.LENGTH_SHORT);
                }
            } else {
                int size = AppApplication.skuDetailsList.size();
                boolean status = AppApplication.billingReady;
                // This path also posts IgnoredArgModel(1), the same value as after a launched
                // purchase.
                EventBus.getDefault().post(new IgnoredArgModel(1));
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IntValueBox intValueBox) {
        // Replaces the in-memory setting with the event's value and saves it, so the next onCreate
        // reads the same value.
        notification = intValueBox.value;
        try {
            notificationEditor = getSharedPreferences("notification", MODE_PRIVATE)
                    .edit();
            notificationEditor.putInt("notification", notification);
            notificationEditor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FlagBox flagBox) {
        // Saves the event's flag under "isRated" so it survives restarts.
        isRated = flagBox.flag;
        try {
            isRatedEditor = getSharedPreferences("isRated", MODE_PRIVATE)
                    .edit();
            isRatedEditor.putBoolean("isRated", isRated);
            isRatedEditor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IntArgModel intArgModel) {
        // Only for users without pro. A loaded ad is shown once and the reference is cleared so it
        // cannot be shown twice. A new load is then scheduled 8 seconds later, and adHandler and
        // adRunnable are kept for onDestroy. When no ad is loaded, the event is ignored.
        if (!AppApplication.isPro) {
            if (interstitialAd != null) {
                interstitialAd.show(this);
                interstitialAd = null;
                adHandler = new Handler();
                adRunnable = new Runnable() {
                    @Override
                    public void run() {
                        loadInterstitialAd(MainActivity.this);
                    }
                };
                adHandler.postDelayed(adRunnable, 8000);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UnusedArgModel readingCountEvent) {
        // Each event adds one reading and saves the new total at once.
        readingCountDay = readingCountDay + 1;
        readingCountEditor = getSharedPreferences("reading_count_day", MODE_PRIVATE)
                .edit();
        readingCountEditor.putInt("reading_count_day", readingCountDay);
        readingCountEditor.apply();
    }

    /**
     * Starts an interstitial load for the given activity. InterstitialAd.load returns before the
     * ad arrives, so the check below sees interstitialAd as it was before this call.
     */
    public static void loadInterstitialAd(MainActivity mainActivity) {
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        InterstitialAd.load(mainActivity,
                "ca-app-pub-0000000000000000/0000000000",
                new AdRequest(requestBuilder),
                new InterstitialLoadHandler(mainActivity));

        if (mainActivity.interstitialAd != null) {
            mainActivity.interstitialAd.setFullScreenContentCallback(new AdContentListener(mainActivity));
        }
    }

    /**
     * Shown from onCreate on the first run when notifications are disabled. It offers a jump to the
     * app's notification settings.
     */
    public final void showNotificationDialog() {
        // The message and button labels come from string resources, so they follow the device
        // language.
        String messageDialog = getResources().getString(R.string.notifyInfo);
        String btActionStr = getResources().getString(R.string.back_true);
        String btcancelStr = getResources().getString(R.string.back_cancel);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.this);
        alertDialog.setMessage(messageDialog);
        DialogInterface.OnClickListener btOK = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Opening settings is posted to the main looper instead of running inside the
                // click callback.
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        Context context = MainActivity.this.context;
                        Intent intent = new Intent();
                        // Sets the older app_package and app_uid extras as well as
                        // android.provider.extra.APP_PACKAGE, so settings screens that read either
                        // form open this app's page.
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent.putExtra("app_package", context.getPackageName());
                        intent.putExtra("app_uid", context.getApplicationInfo().uid);
                        intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                        context.startActivity(intent);
                        // Resets the setting in memory only, then closes this activity.
                        notification = 0;
                        finish();
                    }
                };
                handler.post(runnable);
            }
        };
        alertDialog.setPositiveButton(btActionStr, btOK);
        // Cancel only dismisses the dialog, so notification keeps the value 1 set in onCreate.
        DialogInterface.OnClickListener btCANCEL = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        };
        alertDialog.setNegativeButton(btcancelStr, btCANCEL);
        AlertDialog dialog = alertDialog.create();
        dialog.show();
    }

    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Pager positions are 0-based, so page 2 highlights tab 3.
            bottomTab.updateTabIcons(position + 1);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    public class PagerTabCallback implements BottomTab.TabCallback {
        // Lets the bottom tab reach this activity's pager.
        public MainActivity getActivity() {
            return MainActivity.this;
        }
    }

}
