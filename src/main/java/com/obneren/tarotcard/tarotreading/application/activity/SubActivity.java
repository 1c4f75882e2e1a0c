/*
 * Registers with the default EventBus from onCreate until onDestroy. Each button click is handed
 * to its own listener object, and each listener is built with this activity, so it can reach the
 * activity's public fields. billingHelper starts as an IntCounterBox holding 0 each time the
 * screen is created.
 */
package com.obneren.tarotcard.tarotreading.application.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obneren.tarotcard.tarotreading.application.listener.CloseClickListener;
import com.obneren.tarotcard.tarotreading.application.listener.ContinueClickListener;
import com.obneren.tarotcard.tarotreading.application.listener.FreeClickListener;
import com.obneren.tarotcard.tarotreading.application.listener.PurchaseClickListener;
import app.tarot.model.IgnoredArgModel;
import app.tarot.model.IntCounterBox;

import com.obneren.tarotcard.tarotreading.application.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen with free, purchase, continue and close buttons; it finishes itself when an IgnoredArgModel
 * arrives.
 */
public class SubActivity extends AppCompatActivity {

    public ConstraintLayout freeButton;

    public ConstraintLayout purchaseButton;

    public ImageView trueChoiceIcon;

    public ImageView falseChoiceIcon;

    public TextView continueButton;

    public ImageView closeButton;

    public IntCounterBox billingHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sub);

        // Registering here, before any click can happen, lets events posted while the screen is
        // open reach onEvent.
        EventBus.getDefault().register(this);

        freeButton = findViewById(R.id.sub_btn_free);
        purchaseButton = findViewById(R.id.sub_btn_purchase);
        trueChoiceIcon = findViewById(R.id.choice_ture);
        falseChoiceIcon = findViewById(R.id.choice_false);
        continueButton = findViewById(R.id.sub_btn_continue);
        closeButton = findViewById(R.id.sub_close);

        // A fresh box is created on every onCreate, so its value does not carry over when the
        // activity is recreated.
        billingHelper = new IntCounterBox(0);

        freeButton.setOnClickListener(new FreeClickListener(this));
        purchaseButton.setOnClickListener(new PurchaseClickListener(this));
        continueButton.setOnClickListener(new ContinueClickListener(this));
        closeButton.setOnClickListener(new CloseClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering keeps the bus from holding on to, and delivering events to, a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN mode delivers the event on the UI thread, so finish() runs there whichever thread
     * posted it. A null event throws before finishing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IgnoredArgModel event) {
        Objects.requireNonNull(event);
        finish();
    }
}
