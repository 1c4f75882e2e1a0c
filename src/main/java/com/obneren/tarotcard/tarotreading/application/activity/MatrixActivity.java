/*
 * Shows one spread. The MatrixGroup passed as the Parcelable extra "MATRIX" supplies the title and
 * cards, and the integer extra "XMLLayout" picks one of twelve layouts. The cards are listed in a
 * horizontal RecyclerView through OpenCardAdapter, with this activity registered as its listener.
 * The static openReadResult opens OpenReadResultActivity for one card. A DelayedStartRunnable is
 * posted 300 ms after setup.
 */
package com.obneren.tarotcard.tarotreading.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import tarot.reading.app.base.ui.listener.DelayedStartRunnable;
import app.tarot.adapter.OpenCardAdapter;
import app.ui.matrix.MatrixCard;
import app.ui.matrix.MatrixGroup;

import com.obneren.tarotcard.tarotreading.application.MainActivity;
import com.obneren.tarotcard.tarotreading.application.R;
import com.obneren.tarotcard.tarotreading.application.listener.BackClickListener;

import java.util.List;

public class MatrixActivity extends AppCompatActivity implements OpenCardAdapter.OpenCardListener {


    /**
     * Read from the "XMLLayout" extra; -1 when the extra is absent.
     */
    public int layoutId;
    public MatrixGroup matrixGroup;
    public List<MatrixCard> cards;
    public ImageView backButton;
    /**
     * Static, so the list is shared by every instance and holds the view from whichever onCreate
     * ran last.
     */
    public static RecyclerView cardList;
    public ImageView bgImage;
    public TextView readingLabel;
    public TextView promptView;
    public TextView titleView;

    // Opens the reading result screen for the given card.
    public static void openReadResult(MatrixActivity activity, MatrixCard card) {
        Intent intent = new Intent(activity, OpenReadResultActivity.class);
        // The card travels as the "Open" extra, so MatrixCard must match a Parcelable or
        // Serializable putExtra overload.
        intent.putExtra("Open", card);
        List<String> meanings = card.infos;
        // card.infos must not be null, since size() is called on it before the screen starts.
        int size = meanings.size();
        activity.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // finish() runs after the dispatcher whether or not a registered callback handled the
        // press, so back always closes this screen.
        getOnBackPressedDispatcher().onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = getIntent().getIntExtra("XMLLayout", -1);
        // getParcelableExtra returns null when "MATRIX" is absent, and the next line dereferences
        // it, so every caller must pass a group.
        matrixGroup = getIntent().getParcelableExtra("MATRIX");
        cards = matrixGroup.cards;
        int size = cards.size();
        // 1 maps to activity_matrix and n from 2 to 12 maps to activity_matrix_(n-1); for example,
        // 5 gives activity_matrix_4. Each of these layouts must define every id looked up below.
        switch (layoutId) {
            case 1:
                setContentView(R.layout.activity_matrix);
                break;
            case 2:
                setContentView(R.layout.activity_matrix_1);
                break;
            case 3:
                setContentView(R.layout.activity_matrix_2);
                break;
            case 4:
                setContentView(R.layout.activity_matrix_3);
                break;
            case 5:
                setContentView(R.layout.activity_matrix_4);
                break;
            case 6:
                setContentView(R.layout.activity_matrix_5);
                break;
            case 7:
                setContentView(R.layout.activity_matrix_6);
                break;
            case 8:
                setContentView(R.layout.activity_matrix_7);
                break;
            case 9:
                setContentView(R.layout.activity_matrix_8);
                break;
            case 10:
                setContentView(R.layout.activity_matrix_9);
                break;
            case 11:
                setContentView(R.layout.activity_matrix_10);
                break;
            case 12:
                setContentView(R.layout.activity_matrix_11);
                break;
            default:
                break;
        }
        backButton = findViewById(R.id.back);
        titleView = findViewById(R.id.title);
        titleView.setText(matrixGroup.name);
        bgImage = findViewById(R.id.bg_matrix);
        cardList = findViewById(R.id.open_card_list);
        readingLabel = findViewById(R.id.Reading_card);
        readingLabel.setVisibility(View.GONE);
        promptView = findViewById(R.id.prompt);

        StringBuilder bgUrl = new StringBuilder("file:///android_asset/bg/");
        bgUrl.append(MainActivity.typeBg);
        bgUrl.append(".png");
        Glide.with(this).load(bgUrl.toString()).into(bgImage);

        backButton.setOnClickListener(new BackClickListener(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        cardList.setLayoutManager(layoutManager);
        // The adapter is attached only when cards exist; with an empty list the RecyclerView has
        // no adapter.
        if (cards != null && cards.size() > 0) {
            int size1 = cards.size();
            OpenCardAdapter adapter = new OpenCardAdapter(this, cards);
            adapter.listener = this;
            cardList.setAdapter(adapter);
        }
        // new Handler() binds to the looper of the current thread, the main thread in onCreate, so
        // the runnable runs on the UI thread about 300 ms later.
        new Handler().postDelayed(new DelayedStartRunnable(), 300);
    }
}
