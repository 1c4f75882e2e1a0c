/*
 * Shows the reading for a single day card. A ReadResult arrives as the "card" extra, and "type"
 * selects the upright reading (0) or the reversed one (any other value). The "DAYCARD" extra
 * decides whether the loading layout is hidden at once or a DelayedTask is posted for 8 s later.
 * For the chosen orientation, four horizontal rows (nature, work, love, friend) are filled with
 * StartItem lists built from the card's scores, along with the matching texts and keywords. The
 * image comes from the asset folder of MainActivity.cardType, with rounded corners.
 */
package com.obneren.tarotcard.tarotreading.application.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.text.helper.TextHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import app.tarot.adapter.ReadResult;
import app.tarot.adapter.StartCardAdapter;
import app.tarot.adapter.StartItem;
import app.tarot.model.IntArgModel;

import com.obneren.tarotcard.tarotreading.application.MainActivity;
import com.obneren.tarotcard.tarotreading.application.R;
import com.obneren.tarotcard.tarotreading.application.listener.BackClickListener;
import com.obneren.tarotcard.tarotreading.application.listener.DelayedTask;
import com.obneren.tarotcard.tarotreading.application.util.AppApplication;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class DayCardActivity extends AppCompatActivity {
    public ImageView backIcon, cardIcon;
    public TextView titleView, cardNameView, natureInfoView, workInfoView, loveInfoView, friendInfoView, cardInfoView, cardKeyView;
    public RecyclerView natureList, workList, loveList, friendList;
    public ConstraintLayout loadingLayout;

    /**
     * Null when the "card" extra is absent. Then no content is filled and only the back icon is
     * wired.
     */
    public ReadResult card;

    /**
     * -1 means the "type" extra was missing. That alone skips all content, even when card is
     * present.
     */
    public int cardType = -1;

    public Handler handler = new Handler();
    /**
     * Stays null when DAYCARD is 0, since nothing is posted then. onDestroy checks it before
     * removing.
     */
    public Runnable delayedTask;

    private static final int DEFAULT_POSITION = -1;

    @Override
    public void onBackPressed() {
        // finish() closes the screen without super.onBackPressed(), after the EventBus post for
        // non-pro users.
        MobclickAgentHelper.onBackPressed();
        if (!AppApplication.isPro) {
            EventBus.getDefault().post(new IntArgModel(1));
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_card);
        backIcon = findViewById(R.id.day_info_back);
        titleView = findViewById(R.id.day_title);
        cardIcon = findViewById(R.id.card_icon);
        cardNameView = findViewById(R.id.card_name);
        natureList = findViewById(R.id.nature_start);
        workList = findViewById(R.id.work_start);
        loveList = findViewById(R.id.love_start);
        friendList = findViewById(R.id.friend_start);
        natureInfoView = findViewById(R.id.nature_info);
        workInfoView = findViewById(R.id.work_info);
        loveInfoView = findViewById(R.id.love_info);
        friendInfoView = findViewById(R.id.friend_info);
        cardInfoView = findViewById(R.id.card_info);
        cardKeyView = findViewById(R.id.card_key);
        loadingLayout = findViewById(R.id.loading_parent);
        Intent intent = getIntent();
        // getParcelableExtra returns a Parcelable subtype, so ReadResult must implement Parcelable
        // for this assignment to compile.
        card = intent.getParcelableExtra("card");
        cardType = intent.getIntExtra("type", DEFAULT_POSITION);
        int mType = intent.getIntExtra("DAYCARD", DEFAULT_POSITION);
        // replace the default picture
        String canPath = card == null ? null : TextHelper.buildImagePath(TextHelper.newBuilder("file:///android_asset/card/").append(MainActivity.cardType).append("/"), card.imageName, ".png");
        // DAYCARD 0 hides the loading layout at once. Any other value, including a missing extra,
        // keeps it and posts DelayedTask after 8000 ms.
        if (mType == 0) {
            loadingLayout.setVisibility(View.GONE);
        } else {
            // The ONCE_READING title is set only on the delayed path. With DAYCARD 0 the title
            // keeps its layout text.
            titleView.setText(getResources().getText(R.string.ONCE_READING));
            delayedTask = new DelayedTask(this);
            handler.postDelayed(delayedTask, 8000L);
        }
        String key;
        // Both extras are needed. A card with a missing type, or a type with no card, leaves every
        // row and text empty.
        if (card != null && cardType != DEFAULT_POSITION) {
            natureList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false));
            workList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false));
            loveList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false));
            friendList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false));

            ArrayList<StartItem> naturData = new ArrayList<>();
            ArrayList<StartItem> workData = new ArrayList<>();
            ArrayList<StartItem> loveData = new ArrayList<>();
            ArrayList<StartItem> friendData = new ArrayList<>();
            // Only type 0 is upright. For example, type 1 or 5 takes the reversed branch.
            if (cardType == 0) {
                // The upright name is the title followed by the card_stand string.
                cardNameView.setText(card.title + getResources().getString(R.string.card_stand));
                // Each branch builds its own options: a 16 px rounded-corner transform plus the
                // placeholder drawable.
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(16))
                        .placeholder(R.drawable.placeholder);
                RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(canPath);
                requestBuilder.apply(options);
                requestBuilder.into(cardIcon);

                // Upright rows use the *_stand scores. Each loop runs while i is below the score,
                // advancing by what addCardsFrom returns. A score of 0 or less leaves its list
                // empty.
                for (int i = 0; i < card.natureStand; i = TextHelper.addCardsFrom(naturData, i, 1))
                    ;
                for (int i = 0; i < card.workStand; i = TextHelper.addCardsFrom(workData, i, 1))
                    ;
                for (int i = 0; i < card.loveStand; i = TextHelper.addCardsFrom(loveData, i, 1))
                    ;
                for (int i = 0; i < card.friendStand; i = TextHelper.addCardsFrom(friendData, i, 1))
                    ;

                natureInfoView.setText(card.natureInfoStand);
                workInfoView.setText(card.workInfoStand);
                loveInfoView.setText(card.loveInfoStand);
                friendInfoView.setText(card.friendInfoStand);
                // The card_day_key text is the label before the upright keywords.
                key = getResources().getString(R.string.card_day_key);
                TextHelper.setLabel(TextHelper.newBuilder(key), card.standKey, cardKeyView);

            } else {
                cardNameView.setText(card.title + getResources().getString(R.string.card_stand_head));
                // The image is rotated 180 degrees to show the reversed card, and the name takes
                // the card_stand_head suffix.
                cardIcon.setRotation(180);
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(16))
                        .placeholder(R.drawable.placeholder);
                RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(canPath);
                requestBuilder.apply(options);
                requestBuilder.into(cardIcon);
                // Reversed rows use the *_headstand scores.
                for (int j = 0; j < card.natureHeadstand; j = TextHelper.addCardsFrom(naturData, j, 1))
                    ;
                for (int j = 0; j < card.workHeadstand; j = TextHelper.addCardsFrom(workData, j, 1))
                    ;
                for (int j = 0; j < card.loveHeadstand; j = TextHelper.addCardsFrom(loveData, j, 1))
                    ;
                for (int j = 0; j < card.friendHeadstand; j = TextHelper.addCardsFrom(friendData, j, 1))
                    ;

                natureInfoView.setText(card.natureInfoHeadstand);
                workInfoView.setText(card.workInfoHeadstand);
                loveInfoView.setText(card.loveInfoHeadstand);
                friendInfoView.setText(card.friendInfoHeadstand);
                // The same card_day_key label is used, this time with the reversed keywords.
                TextHelper.setLabel(new StringBuilder().append(getResources().getString(R.string.card_day_key)), card.headstandKey, cardKeyView);
            }

            // Adapters are set only after all four lists are filled. Each row gets its own adapter
            // and list.
            natureList.setAdapter(new StartCardAdapter(naturData, DayCardActivity.this));
            workList.setAdapter(new StartCardAdapter(workData, DayCardActivity.this));
            loveList.setAdapter(new StartCardAdapter(loveData, DayCardActivity.this));
            friendList.setAdapter(new StartCardAdapter(friendData, DayCardActivity.this));

            // The general information is the same text for both orientations.
            cardInfoView.setText(card.information);
        }
        backIcon.setOnClickListener(new BackClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a task that was actually posted is removed, so a destroyed screen never runs
        // DelayedTask.
        if (delayedTask != null)
            handler.removeCallbacks(delayedTask);
    }
}
