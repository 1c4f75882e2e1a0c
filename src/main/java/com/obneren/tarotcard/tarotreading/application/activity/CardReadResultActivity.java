/*
 * Shows the result of one card drawn from a spread. onCreate parses the localized card_list.json
 * asset into ReadResult entries, one per "role" item. It takes the spread (SelectBean) from the
 * intent, shuffles its cards in place and picks the one at card_idx. The views are then filled
 * with that card's orientation, image and meaning, plus keywords and information found in the
 * parsed list by the card's number. A horizontal list shows the shuffled cards with the chosen
 * index. For non-pro users an interstitial is requested on create and shown on back if one has
 * loaded. A DelayedTask posted 8 s after create is removed in onDestroy.
 */
package com.obneren.tarotcard.tarotreading.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.text.helper.TextHelper;
import com.bumptech.glide.Glide;
import app.tarot.adapter.ReadResult;
import app.tarot.adapter.ReadResultAdapter;
import app.tarot.adapter.SelectBean;
import app.tarot.adapter.TarotCard;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.obneren.tarotcard.tarotreading.application.MainActivity;
import com.obneren.tarotcard.tarotreading.application.R;
import com.obneren.tarotcard.tarotreading.application.listener.BackClickListener;
import com.obneren.tarotcard.tarotreading.application.listener.DelayedTask;
import com.obneren.tarotcard.tarotreading.application.util.AppApplication;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CardReadResultActivity extends AppCompatActivity {

    public ImageView backButton;
    /**
     * Holds the same list object as spread.cards, so the in-place shuffle also reorders
     * spread.cards.
     */
    public List<TarotCard> shuffledCards;
    public SelectBean spread;
    public TextView titleView, questionView, selectedCardKey, selectedCardName, selectedCardInfo, contentView;
    public ConstraintLayout loadingLayout;
    public ImageView selectedCardImage;
    public RecyclerView cardListView;
    public ScrollView infoScrollView;
    public TarotCard selectedCard;
    /**
     * Index into the list after shuffling, so the card it picks changes from launch to launch.
     */
    public int selectedIndex;
    /**
     * One entry per JSON "role" item, in file order. It is later indexed by TarotCard.number, so
     * an entry's position must equal its card number.
     */
    public List<ReadResult> cardDetails;

    /**
     * new Handler() binds to the looper of the thread that builds the activity, so posted tasks
     * run on the UI thread.
     */
    public Handler handler = new Handler();
    /**
     * Null until a load succeeds. It is reset to null after a failed load or after the ad is
     * dismissed, and onBackPressed shows it only when non-null.
     */
    public InterstitialAd interstitialAd;
    /**
     * Kept in a field so onDestroy can remove the exact Runnable that was posted.
     */
    public Runnable delayedTask;

    private static final int DEFAULT_POSITION = -1;

    /**
     * InterstitialAd.load is asynchronous: the ad arrives later in onAdLoaded, not as a return
     * value.
     */
    public final void loadAd() {
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());

        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // retry loading after a failure
                        interstitialAd = null;
                        loadAd();
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // Stores the ad so a later back press can show it.
                        interstitialAd = ad;
                    }
                });

        if (interstitialAd != null) {
            // Attached only when an ad is already held at the moment loadAd runs.
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Clearing the field keeps onBackPressed from showing the same ad a second
                    // time.
                    interstitialAd = null;
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // finish() runs whether or not an ad is shown, and super.onBackPressed() is not called.
        MobclickAgentHelper.onBackPressed();
        if (!AppApplication.isPro) {
            if (interstitialAd != null)
                interstitialAd.show(CardReadResultActivity.this);
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_read_result);
        // Ad loading starts before any view is bound, so it overlaps the asset parsing below.
        if (!AppApplication.isPro) {
            loadAd();
        }
        backButton = (ImageView) findViewById(R.id.back);
        titleView = (TextView) findViewById(R.id.title);
        loadingLayout = (ConstraintLayout) findViewById(R.id.loading_parent);
        cardListView = (RecyclerView) findViewById(R.id.card_list_recycleView);
        selectedCardImage = (ImageView) findViewById(R.id.select_card);
        selectedCardName = (TextView) findViewById(R.id.select_card_name);
        selectedCardInfo = (TextView) findViewById(R.id.select_card_info);
        infoScrollView = (ScrollView) findViewById(R.id.info_praent);
        infoScrollView.setVisibility(View.GONE);
        questionView = (TextView) findViewById(R.id.select_card_question);
        selectedCardKey = (TextView) findViewById(R.id.select_card_key);
        contentView = (TextView) findViewById(R.id.select_card_content);
        // load the card details from the assets
        cardDetails = new ArrayList<>();
        // The asset path is MainActivity.language followed by /card_list.json. For example, a
        // language of en gives en/card_list.json, if buildPath simply joins the parts.
        String db = TextHelper.buildPath(new StringBuilder(), MainActivity.language, "/card_list.json");
        try {
            InputStreamReader inputStreamReader = new InputStreamReader(getAssets().open(db), "UTF-8");
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // Lines are joined without separators. JSON cannot hold a raw line break inside a
                // string, so this removes only whitespace between tokens.
                stringBuilder.append(line);
            }
            bufferedReader.close();
            inputStreamReader.close();
            JSONObject jsonObject = new JSONObject(stringBuilder.toString());

            // resolve the json
            JSONArray jsonArray = jsonObject.getJSONArray("role");
            // Each item must carry every key read below. getString or getInt throws on a missing
            // key and ends the loop through the catch, so later items are not added.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                String name = jsonObject2.getString("name");
                int number = jsonObject2.getInt("number");
                String information = jsonObject2.getString("information");
                String stand_key = jsonObject2.getString("stand_key");
                String headstand_key = jsonObject2.getString("headstand_key");
                String stand_info = jsonObject2.getString("stand_info");
                String headstand_info = jsonObject2.getString("headstand_info");
                int nature_stand = jsonObject2.getInt("nature_stand");
                int nature_headstand = jsonObject2.getInt("nature_headstand");
                String nature_infor_stand = jsonObject2.getString("nature_infor_stand");
                String nature_infor_headstand = jsonObject2.getString("nature_infor_headstand");
                int work_stand = jsonObject2.getInt("work_stand");
                int work_headstand = jsonObject2.getInt("work_headstand");
                String work_infor_stand = jsonObject2.getString("work_infor_stand");
                String work_infor_headstand = jsonObject2.getString("work_infor_headstand");
                int love_stand = jsonObject2.getInt("love_stand");
                int love_headstand = jsonObject2.getInt("love_headstand");
                String love_infor_stand = jsonObject2.getString("love_infor_stand");
                String love_infor_headstand = jsonObject2.getString("love_infor_headstand");
                int friend_stand = jsonObject2.getInt("friend_stand");
                int friend_headstand = jsonObject2.getInt("friend_headstand");
                String friend_infor_stand = jsonObject2.getString("friend_infor_stand");
                String friend_infor_headstand = jsonObject2.getString("friend_infor_headstand");

                ReadResult readResult = new ReadResult();
                readResult.title = name;
                // The numeric card number is stored as imageName.
                readResult.imageName = number;
                readResult.information = information;
                readResult.standInfo = stand_info;
                readResult.headstandInfo = headstand_info;
                readResult.standKey = stand_key;
                readResult.headstandKey = headstand_key;
                readResult.natureStand = nature_stand;
                readResult.natureHeadstand = nature_headstand;
                readResult.natureInfoStand = nature_infor_stand;
                readResult.natureInfoHeadstand = nature_infor_headstand;
                readResult.workStand = work_stand;
                readResult.workHeadstand = work_headstand;
                readResult.workInfoStand = work_infor_stand;
                readResult.workInfoHeadstand = work_infor_headstand;
                readResult.loveStand = love_stand;
                readResult.loveHeadstand = love_headstand;
                readResult.loveInfoStand = love_infor_stand;
                readResult.loveInfoHeadstand = love_infor_headstand;
                readResult.friendStand = friend_stand;
                readResult.friendHeadstand = friend_headstand;
                readResult.friendInfoStand = friend_infor_stand;
                readResult.friendInfoHeadstand = friend_infor_headstand;
                cardDetails.add(readResult);
            }

        } catch (Exception e) {
            // A missing asset, malformed JSON or a missing key is only printed. cardDetails keeps
            // whatever was added before the failure, which may be nothing.
            e.printStackTrace();
        }

        // read the spread passed in the intent
        spread = getIntent().getParcelableExtra("loveSelectBean");
        shuffledCards = spread.cards;
        // Collections.shuffle reorders the list passed in, with no copy.
        Collections.shuffle(shuffledCards);

        // get the select card
        Intent intent = getIntent();
        // card_idx is applied after the shuffle. For example, card_idx 2 takes whichever card the
        // shuffle put third.
        selectedIndex = intent.getIntExtra("card_idx", DEFAULT_POSITION);
        selectedCard = shuffledCards.get(selectedIndex);

        delayedTask = new DelayedTask(this);
        // After 8000 ms DelayedTask runs, unless the activity is destroyed first.
        handler.postDelayed(delayedTask, 8000L);

        int reverse = selectedCard.reversed;
        String nature_card = selectedCard.name;
        // Only reversed == 1 rotates the image and uses the card_stand_head suffix. Every other
        // value takes the upright branch with card_stand.
        if (reverse == 1) {
            selectedCardImage.setRotation(180);
            nature_card = nature_card + getResources().getString(R.string.card_stand_head);
        } else {
            nature_card = TextHelper.newBuilder(nature_card)
                    .append(getResources().getString(R.string.card_stand)).toString();
        }
        // replace the default picture
        Glide.with(this).load(selectedCard.imageName).into(selectedCardImage);
        selectedCardName.setText(nature_card);
        selectedCardInfo.setText(selectedCard.meaning);
        titleView.setText(spread.name);
        // setLabel receives the frament_open_mean text and the spread name for questionView.
        TextHelper.setLabel(new StringBuilder().append(getResources().getString(R.string.frament_open_mean)), spread.name, questionView);
        backButton.setOnClickListener(new BackClickListener(this));

        // Horizontal and not reversed, so the first shuffled card is at the start.
        cardListView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false));
        // The adapter gets the same shuffled list and index that picked selectedCard, so both
        // agree on which card is chosen.
        ReadResultAdapter adapter = new ReadResultAdapter(this, shuffledCards, selectedIndex);
        cardListView.setAdapter(adapter);

        // The card's number selects its entry in cardDetails. For example, number 5 reads the
        // sixth "role" item of the JSON.
        int nature_id = selectedCard.number;
        // reversed == 0 shows the upright keywords (standKey) after the frament_open_key label.
        // Any other value shows the reversed keywords (headstandKey) without a label.
        if (selectedCard.reversed == 0) {
            TextHelper.setLabel(new StringBuilder().append(getResources().getString(R.string.frament_open_key)), cardDetails.get(nature_id).standKey, selectedCardKey);
        } else {
            selectedCardKey.setText(cardDetails.get(nature_id).headstandKey);
        }
        // The information text comes from the parsed asset, not from the TarotCard in the spread.
        contentView.setText(cardDetails.get(nature_id).information);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending task keeps DelayedTask from running after the activity is
        // destroyed.
        if (handler != null && delayedTask != null)
            handler.removeCallbacks(delayedTask);
    }
}
