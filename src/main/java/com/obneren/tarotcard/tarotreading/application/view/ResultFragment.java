/*
 * Fills a result screen with one card: its image loaded from app assets, its name, its reading
 * texts and its general information. No constructor or argument bundle supplies card or meaning,
 * so the caller must set both before the view is created. onCreateView reads them once, and the
 * card's reversed flag chooses between upright and headstand texts and the rotation.
 */
package com.obneren.tarotcard.tarotreading.application.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.tarot.adapter.ReadResult;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import com.obneren.tarotcard.tarotreading.application.MainActivity;
import com.obneren.tarotcard.tarotreading.application.R;

public class ResultFragment extends Fragment {
    public TextView cardName;
    public TextView readInfo;
    public TextView cardInfo;
    public TextView keyText;
    public TextView exampleText;
    public ImageView cardIcon;
    public View rootView;
    public static final int DEFAULT_ROTATION = 0;
    /**
     * With card left null, onCreateView returns the inflated layout with every view at its layout
     * defaults.
     */
    public ReadResult card;
    public String meaning;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are looked up once here and kept in public fields.
        rootView = inflater.inflate(R.layout.fragment_result, container, false);
        cardIcon = rootView.findViewById(R.id.fragment_card_icon);
        cardName = rootView.findViewById(R.id.fragment_open_select_card_name);
        readInfo = rootView.findViewById(R.id.fragment_open_read_info);
        exampleText = rootView.findViewById(R.id.fragment_select_card_read);
        cardInfo = rootView.findViewById(R.id.fragment_open_select_card_info);
        keyText = rootView.findViewById(R.id.fragment_open_read_key);
        if (card != null) {
            String url = "file:///android_asset/card/" + MainActivity.cardType + "/";
            String imageUrl = url + card.imageName + ".png";
            // reversed 1 turns the image upside down. Any other value leaves the current
            // rotation untouched.
            if (card.reversed == 1) {
                cardIcon.setRotation(180.0F);
            }

            // Corners are rounded with a radius of 4, and the placeholder drawable shows until
            // Glide finishes loading.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(4)).placeholder(R.drawable.placeholder);
            Glide.with(super.getContext()).load(imageUrl).apply(options).into(cardIcon);
            // reversed 1 selects card_stand_head with the headstand texts. Every other value
            // selects card_stand with the stand texts.
            if (card.reversed == 1) {
                // The suffix string is appended to the title directly, with no space added by this
                // code.
                cardName.setText(card.title + getResources().getString(R.string.card_stand_head));
                exampleText.setText(getResources().getString(R.string.frament_open_ex) + "\n" + card.headstandInfo);
                keyText.setText(getResources().getString(R.string.frament_open_key) + "\n" + card.headstandKey);
            } else {
                cardName.setText(card.title + getResources().getString(R.string.card_stand));
                exampleText.setText(getResources().getString(R.string.frament_open_ex) + "\n" + card.standInfo);
                keyText.setText(getResources().getString(R.string.frament_open_key) + "\n" + card.standKey);
            }
            // Unlike the other texts, meaning follows its label with no line break.
            readInfo.setText(getResources().getString(R.string.frament_open_mean) + meaning);
            // information is shown either way.
            cardInfo.setText(getResources().getString(R.string.frament_open_card) + "\n" + card.information);
        }

        return rootView;
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }
}
