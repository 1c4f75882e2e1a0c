/*
 * Shows the result of a tarot spread. It reads the full card list for the current language from
 * assets, then draws as many random cards as the spread in the "Open" intent extra asks for,
 * giving each a random upright or reversed orientation. Each drawn card gets one ResultFragment in
 * a ViewPager whose tabs show the card images, and cards and the spread's info texts are paired by
 * index. A delayed task is posted eight seconds after creation and removed in onDestroy. Users who
 * are not pro get an interstitial ad, requested at start and shown on back press if it has loaded.
 */
package com.obneren.tarotcard.tarotreading.application.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.obneren.tarotcard.tarotreading.application.listener.BackClickListener;
import com.obneren.tarotcard.tarotreading.application.listener.DelayedTask;
import com.obneren.tarotcard.tarotreading.application.listener.FirstOpenPromptListener;
import app.ui.matrix.MatrixCard;
import com.obneren.tarotcard.tarotreading.application.pager.ResultPagerAdapter;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.tabs.TabLayout;
import com.obneren.tarotcard.tarotreading.application.MainActivity;
import com.obneren.tarotcard.tarotreading.application.R;
import com.obneren.tarotcard.tarotreading.application.util.AppApplication;
import com.obneren.tarotcard.tarotreading.application.view.ResultFragment;
import app.tarot.adapter.ReadResult;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class OpenReadResultActivity extends FragmentActivity implements ViewPager.OnPageChangeListener {
    /**
     * Number of cards to draw, copied from openData.number; it also sets how many fragments and
     * tabs are built.
     */
    public int cardCount;
    public ImageView backButton;
    public ConstraintLayout loadingParent;
    public ScrollView infoScroll;
    /**
     * One ResultFragment per drawn card, in the same order as selectedCards.
     */
    public List<Fragment> fragments=new ArrayList<>();
    public List<String> cardInfos;
    /**
     * Every card parsed from card_list.json; each card drawn for the spread is removed from it, so
     * the pool shrinks by one per draw.
     */
    public List<ReadResult> cardPool;
    /**
     * Cards drawn for this reading, in draw order; index i here matches fragment i, info text i
     * and tab i.
     */
    public List<ReadResult> selectedCards=new ArrayList<>();
    public MatrixCard openData;
    public TextView titleView;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public ResultPagerAdapter adapter;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the activity.
     */
    public Handler handler = new Handler();
    public Runnable delayedTask;
    public ConstraintLayout firstOpenPrompt;
    /**
     * Stays 0 (defaultValue) when "first_open" was never stored, and in that case the first-open
     * prompt is shown with a click listener.
     */
    public int firstOpenFlag;
    public SharedPreferences.Editor prefsEditor;
    public static final int defaultValue = 0;
    /**
     * Null until a load succeeds, and set back to null after a failed load or after the attached
     * callback reports a dismissal.
     */
    public InterstitialAd interstitialAd;
    @Override
    public void onBackPressed() {
        MobclickAgentHelper.onBackPressed();
        // The ad is shown only for non-pro users and only once one has loaded; finish() follows
        // either way.
        if (!AppApplication.isPro && interstitialAd != null) {
            interstitialAd.show(this);
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_open_read_result);
        // The ad is requested before the rest of the screen is built so it has the most time to
        // load before the user backs out.
        if (!AppApplication.isPro) {
            loadInterstitialAd();
        }

        //load first open
        SharedPreferences sharedPreferences = getSharedPreferences("first_open", Context.MODE_PRIVATE);
        this.firstOpenFlag = sharedPreferences.getInt("first_open", defaultValue);

        backButton = findViewById(R.id.back);
        titleView = findViewById(R.id.title);

        loadingParent = findViewById(R.id.loading_parent);

        // The scroll area starts hidden.
        infoScroll = findViewById(R.id.info_praent);
        infoScroll.setVisibility(View.GONE);

        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.open_read_viewPager);
        firstOpenPrompt = findViewById(R.id.first_open_prompt);
        cardPool=new ArrayList<>();

        // The asset folder is chosen by MainActivity.language, so every language folder needs its
        // own card_list.json.
        String cardJsonPath = MainActivity.language + "/card_list.json";
        try {
            InputStreamReader inputStreamReader = new InputStreamReader(getAssets().open(cardJsonPath), "UTF-8");
            BufferedReader bufReader = new BufferedReader(inputStreamReader);
            StringBuilder sb = new StringBuilder();
            String line = null;
            // Lines are joined with no separator, which is harmless for JSON since line breaks are
            // only whitespace there.
            while ((line = bufReader.readLine()) != null) {
                sb.append(line);
            }
            bufReader.close();
            inputStreamReader.close();
            JSONObject dataObject=new JSONObject(sb.toString());
            // The file must be an object holding a "role" array, and a missing key or wrong type
            // in any entry throws into the catch below.
            JSONArray roleArray=dataObject.getJSONArray("role");
            for (int i = 0; i < roleArray.length(); i++) {
                JSONObject cardObj = roleArray.getJSONObject(i);
                String title = cardObj.getString("name");
                int image = cardObj.getInt("number");
                String upright = cardObj.getString("information");
                String reverse = cardObj.getString("stand_key");
                String love = cardObj.getString("headstand_key");
                String career = cardObj.getString("stand_info");
                String health = cardObj.getString("headstand_info");
                int ls = cardObj.getInt("nature_stand");
                int hs = cardObj.getInt("nature_headstand");
                String ld = cardObj.getString("nature_infor_stand");
                String hd = cardObj.getString("nature_infor_headstand");
                int cs = cardObj.getInt("work_stand");
                int ch = cardObj.getInt("work_headstand");
                String cd = cardObj.getString("work_infor_stand");
                String ccd = cardObj.getString("work_infor_headstand");
                int ws = cardObj.getInt("love_stand");
                int wh = cardObj.getInt("love_headstand");
                String wd = cardObj.getString("love_infor_stand");
                String wcd = cardObj.getString("love_infor_headstand");
                int adviceS = cardObj.getInt("friend_stand");
                int adviceH = cardObj.getInt("friend_headstand");
                String adviceD = cardObj.getString("friend_infor_stand");
                String adviceCD = cardObj.getString("friend_infor_headstand");

                // Go by the JSON key strings above, not the local variable names, to see which
                // text ends up in which ReadResult field; each key is copied into the field of
                // matching meaning.
                ReadResult item = new ReadResult();
                item.title = title;
                item.imageName = image;
                item.information = upright;
                item.standKey = reverse;
                item.headstandKey = love;
                item.standInfo = career;
                item.headstandInfo = health;
                item.natureStand = ls;
                item.natureHeadstand = hs;
                item.natureInfoStand = ld;
                item.natureInfoHeadstand = hd;
                item.workStand = cs;
                item.workHeadstand = ch;
                item.workInfoStand = cd;
                item.workInfoHeadstand = ccd;
                item.loveStand = ws;
                item.loveHeadstand = wh;
                item.loveInfoStand = wd;
                item.loveInfoHeadstand = wcd;
                item.friendStand = adviceS;
                item.friendHeadstand = adviceH;
                item.friendInfoStand = adviceD;
                item.friendInfoHeadstand = adviceCD;
                cardPool.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The intent must carry a parcelable MatrixCard under "Open"; without it openData is null
        // and the next line throws.
        openData = getIntent().getParcelableExtra("Open");
        cardInfos = openData.infos;
        cardCount = openData.number;
        for (int i = 0; i < cardCount; i++) {
            // The bound is 22 - i, giving indexes 0 to 21 on the first draw, 0 to 20 on the second
            // and so on. It drops by one as the pool loses one card per draw, so it fits a pool
            // that starts with 22 cards.
            int index = new Random().nextInt(21 - i - 0 + 1) + 0;
            ReadResult item = cardPool.get(index);
            // 0 or 1, each about half the time; 1 marks a reversed card and makes its tab image
            // turn by 180 degrees below.
            int orientation = new Random().nextInt(2) + 0;
            item.reversed = orientation;
            selectedCards.add(item);
            // Removing the drawn card keeps a later draw from picking the same card again.
            cardPool.remove(item);
        }
        for (int i = 0; i < selectedCards.size(); i++) {
            Bundle bundle = new Bundle();
            int defaultAnimation = ResultFragment.DEFAULT_ROTATION;
            ResultFragment fragment = new ResultFragment();
            fragment.setArguments(bundle);
            ReadResult item = selectedCards.get(i);
            // infos must hold at least cardCount texts, because text i is read for card i; a
            // shorter list throws IndexOutOfBoundsException.
            String info = openData.infos.get(i);
            fragment.card=item;
            fragment.meaning=info;
            fragments.add(fragment);
        }
        delayedTask = new DelayedTask(this);
        // The task runs eight seconds after creation unless onDestroy removes it first.
        handler.postDelayed(delayedTask, 8000);
        viewPager.setOnPageChangeListener(this);
        // The adapter gets both the fragments and the drawn cards, in draw order.
        adapter = new ResultPagerAdapter(getSupportFragmentManager(), this, fragments, selectedCards);
        viewPager.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page, so the loop below can replace each
        // tab's view with that page's card image.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                View view = LayoutInflater.from(adapter.context).inflate(R.layout.tab_layout_icon_layout, null);
                ImageView imageView = view.findViewById(R.id.iv_tab);
                // Tab i reads the card from adapter.items at index i, so the adapter's items must
                // follow the tab order.
                if (adapter.items.get(i).reversed == 1) {
                    imageView.setRotation(180);
                }
                String imageName = "file:///android_asset/card/" + MainActivity.cardType + "/" + adapter.items.get(i).imageName + ".png";
                RequestOptions options = RequestOptions
                        .bitmapTransform(new RoundedCorners(4))
                        .placeholder(R.drawable.placeholder);
                Glide.with(adapter.context)
                        .load(imageName)
                        .apply(options)
                        .into(imageView);
                tab.setCustomView(view);
            }
        }
        int size = selectedCards.size();
        backButton.setOnClickListener(new BackClickListener(this));
        titleView.setText(openData.name);
        // On first open the prompt stays visible and waits for a tap; otherwise it is hidden right
        // away.
        if (this.firstOpenFlag == 0) {
            firstOpenPrompt.setOnClickListener(
                    new FirstOpenPromptListener(this)
            );
        } else {
            firstOpenPrompt.setVisibility(View.GONE);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending callback keeps DelayedTask from running after the activity is
        // destroyed.
        if(handler!=null && delayedTask!=null)
            handler.removeCallbacks(delayedTask);
    }
    @Override
    public void onPageScrollStateChanged(int state) {

    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
    @Override
    public void onPageSelected(int position) {

    }

    /**
     * Starts an asynchronous interstitial load. A loaded ad is stored in interstitialAd, and a
     * failed load clears the field and begins another request.
     */
    public final void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(
                this,
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                        // The retry starts at once inside the failure callback, with no delay
                        // between attempts.
                        loadInterstitialAd(); // Try loading again
                    }
                }
        );

        // The check runs as soon as load() returns, so the callback is attached only if an ad is
        // already held at that moment. On dismissal it clears the field so onBackPressed cannot
        // show the same ad twice.
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    interstitialAd = null;
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Do nothing
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Do nothing
                }
            });
        }
    }
}
