/*
 * Shows the cards of one selection, passed as the "selectCardBean" extra, in a four-column grid
 * over a background image. The grid's adapter reports back through this activity as its
 * MatrixListener. The static startCardReadResult opens CardReadResultActivity, sending the whole
 * selection together with the chosen card's index.
 */
package com.obneren.tarotcard.tarotreading.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obneren.tarotcard.tarotreading.application.listener.BackClickListener;
import app.tarot.adapter.MatrixAdapter;
import app.tarot.adapter.SelectBean;
import app.tarot.adapter.TarotCard;

import com.obneren.tarotcard.tarotreading.application.MainActivity;
import com.obneren.tarotcard.tarotreading.application.R;

import java.util.List;
import java.util.Objects;

public class SelectCardReadActivity extends AppCompatActivity implements MatrixAdapter.MatrixListener {
    public ImageView backButton;

    public TextView titleView;

    public ImageView backgroundView;

    public RecyclerView cardRecycler;

    public TextView cluesView;

    public TextView readingCardView;
    public SelectBean selectData;
    public List<TarotCard> selectCards;

    public static final int defaultValue = 0;

    // Opens the reading result for the chosen card of the current selection.
    public static void startCardReadResult(SelectCardReadActivity activity, int cardIndex) {
        // A null activity throws NullPointerException before any Intent is built.
        Objects.requireNonNull(activity);
        Intent intent = new Intent(activity, CardReadResultActivity.class);
        intent.putExtra("loveSelectBean", activity.selectData);
        // The index is sent separately from the selection, so it must be a position in
        // selectData.cards.
        intent.putExtra("card_idx", cardIndex);
        activity.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        MobclickAgentHelper.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_card_read);

        backButton = findViewById(R.id.select_card_read_back);
        titleView = findViewById(R.id.select_card_read_title);
        backgroundView = findViewById(R.id.bg_matrix);
        // The background image is picked by MainActivity.typeBg from the bg asset folder.
        String path = "file:///android_asset/bg/" + MainActivity.typeBg + ".png";
        Glide.with(this).load(path).into(backgroundView);

        cardRecycler = findViewById(R.id.select_recycleView);
        cluesView = findViewById(R.id.clues);
        readingCardView = findViewById(R.id.Reading_card);
        // The reading label starts hidden.
        readingCardView.setVisibility(View.GONE);

        // The intent must carry a SelectBean under "selectCardBean"; without it selectData is null
        // and the next line throws.
        selectData = getIntent().getParcelableExtra("selectCardBean");
        selectCards = selectData.cards;
        titleView.setText(selectData.name);

        // Four columns means ten cards fill three rows laid out 4, 4 and 2.
        cardRecycler.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));

        // The adapter is set only for a non-null, non-empty card list; otherwise the grid stays
        // empty.
        if (selectCards != null && selectCards.size() > 0) {
            MatrixAdapter adapter = new MatrixAdapter(this, selectCards);
            adapter.listener = this;
            cardRecycler.setAdapter(adapter);
        }

        backButton.setOnClickListener(new BackClickListener(this));
    }
}
