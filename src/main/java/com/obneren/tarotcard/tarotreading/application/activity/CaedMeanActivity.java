/*
 * Shows the meaning of one card, chosen by the CARD_MEAN index from the shared
 * MainActivity.cardList. onCreate binds the views and resolves the card. When a card is found it
 * fills the name, title, keywords and information, and loads two rounded images: one from the
 * asset folder of the current MainActivity.cardType and one from folder 0. A back press first
 * posts an IntArgModel(1) to the default EventBus for non-pro users.
 */
package com.obneren.tarotcard.tarotreading.application.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.util.text.helper.TextHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import app.tarot.adapter.ReadResult;
import app.tarot.model.IntArgModel;

import com.obneren.tarotcard.tarotreading.application.MainActivity;
import com.obneren.tarotcard.tarotreading.application.R;
import com.obneren.tarotcard.tarotreading.application.listener.BackClickListener;
import com.obneren.tarotcard.tarotreading.application.util.AppApplication;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CaedMeanActivity extends AppCompatActivity {
    public ImageView cardImageTop, cardImageBottom, backIcon;
    public TextView cardNameView, cardKeyView, cardInfoView, titleView;
    /**
     * Stays null when the extra is missing or the shared list is null or empty; then no text or
     * image is set.
     */
    public ReadResult card;

    private static final int DEFAULT_POSITION = -1;

    @Override
    public void onBackPressed() {
        MobclickAgentHelper.onBackPressed();
        if (!AppApplication.isPro) {
            EventBus.getDefault().post(new IntArgModel(1));
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caed_mean);
        cardImageTop = findViewById(R.id.card_mean_1);
        cardImageBottom = findViewById(R.id.card_mean_2);
        cardNameView = findViewById(R.id.card_name);
        cardKeyView = findViewById(R.id.card_key);
        cardInfoView = findViewById(R.id.card_info);
        titleView = findViewById(R.id.card_mean_title);
        backIcon = findViewById(R.id.card_mean_back);
        Intent intent = getIntent();
        int cardIdx = intent.getIntExtra("CARD_MEAN", DEFAULT_POSITION);
        // A missing extra gives -1, which fails this strict test. Index 0 passes.
        if (cardIdx > DEFAULT_POSITION) {
            List<ReadResult> cardList = MainActivity.cardList;
            if (cardList != null && cardList.size() > 0) {
                card = MainActivity.cardList.get(cardIdx);
            }
        }
        if (card != null) {
            String cardTopName, imagePath;
            imagePath = TextHelper.buildImagePath(TextHelper.newBuilder("file:///android_asset/card/").append(MainActivity.cardType).append("/"), card.imageName, ".png");
            // Uses the fixed folder card/0/, so this image ignores MainActivity.cardType. It is
            // loaded into cardImageBottom.
            cardTopName = TextHelper.buildImagePath(TextHelper.newBuilder("file:///android_asset/card/0/"), card.imageName, ".png");
            cardNameView.setText(card.title);
            cardKeyView.setText(card.standKey);
            cardInfoView.setText(card.information);
            titleView.setText(card.title);
            // One options object, built from RoundedCorners(16) and the placeholder drawable, is shared by both
            // requests.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(16)).placeholder(R.drawable.placeholder);
            RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(imagePath);
            requestBuilder.apply(options);
            requestBuilder.into(cardImageTop);
            requestBuilder = Glide.with(this).load(cardTopName);
            requestBuilder.apply(options);
            requestBuilder.into(cardImageBottom);
        }
        // Wired whether or not a card was found, so the icon can close the screen in every case.
        backIcon.setOnClickListener(new BackClickListener(this));
    }
}
