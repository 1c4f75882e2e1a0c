/*
 * Builds the home screen: today's card with its name, keyword and four rows of star scores, plus
 * tappable entries that each open another screen through a listener given this fragment. The card
 * is taken from the shared MainActivity state at todayNumber. MainActivity.todayNumberStand
 * decides whether the upright or the reversed text and scores are shown. Both branches fill the
 * same views in the same order and differ only in image rotation, label string, keyword field and
 * which four score fields they use. All content is read once in onCreateView, so later changes to
 * that state appear only after the view is recreated.
 */
package com.obneren.tarotcard.tarotreading.application.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import app.tarot.adapter.ReadResult;
import app.tarot.adapter.StartAdapter;
import app.tarot.adapter.StartItem;
import app.ui.listener.OpenSubActivityListener;
import app.ui.listener.OpenDayCardListener;
import app.ui.listener.OpenLoveListener;
import app.ui.listener.OpenWorkListener;
import app.ui.listener.OpenFutureListener;
import app.ui.listener.OpenRandomDayCardListener;

import com.obneren.tarotcard.tarotreading.application.MainActivity;
import com.obneren.tarotcard.tarotreading.application.R;

import java.util.ArrayList;

import app.util.text.helper.TextHelper;

public class HomeMainFragment extends Fragment {

    public ConstraintLayout dayParentLayout;
    public ConstraintLayout loveLayout;
    public ConstraintLayout workLayout;
    public ConstraintLayout futureLayout;
    public ConstraintLayout onceReadLayout;
    public ImageView dayCardImage;
    public TextView dayCardNameText;
    public TextView dayCardKeyText;
    /**
     * Four horizontal star rows; in order they show the nature, work, love and friend scores of
     * today's card.
     */
    public RecyclerView star1RecyclerView;
    public RecyclerView star2RecyclerView;
    public RecyclerView star3RecyclerView;
    public RecyclerView star4RecyclerView;
    public ImageView proIconImage;
    public static final int DEFAULT_INDEX = 0;


    public HomeMainFragment()
    {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater ,
            ViewGroup container ,
            Bundle savedInstanceState
    )
    {
        View rootView = inflater.inflate(R.layout.fragment_home_main , container , false);
        loveLayout = rootView.findViewById(R.id.home_love);
        workLayout = rootView.findViewById(R.id.home_work);
        futureLayout = rootView.findViewById(R.id.home_future);
        onceReadLayout = rootView.findViewById(R.id.home_once_read);
        dayParentLayout = rootView.findViewById(R.id.home_day_parent);
        dayCardImage = rootView.findViewById(R.id.home_day_card);
        dayCardNameText = rootView.findViewById(R.id.home_day_card_name);
        dayCardKeyText = rootView.findViewById(R.id.home_day_card_key);

        star1RecyclerView = rootView.findViewById(R.id.line_star_1);
        star2RecyclerView = rootView.findViewById(R.id.line_star_2);
        star3RecyclerView = rootView.findViewById(R.id.line_star_3);
        star4RecyclerView = rootView.findViewById(R.id.line_star_4);

        proIconImage=rootView.findViewById(R.id.home_pro_icon);
        // Requires MainActivity.cardList to be loaded and todayNumber to be a valid index into it.
        // Otherwise get throws and the view is never created.
        ReadResult cardResult = MainActivity.cardList.get(MainActivity.todayNumber);
        //每日卡牌图片显示
        String cardPath="file:///android_asset/card/";

        String weekStr="";

        // The asset image path is built from the card style folder MainActivity.cardType and
        // today's number, so the image is picked by the same index as the text entry.
        String imagePath= TextHelper.buildImagePath(TextHelper.newBuilder(cardPath)
                .append(MainActivity.cardType)
                .append("/"),MainActivity.todayNumber,".png");
        int stand= MainActivity.todayNumberStand;
        // 0 means upright; any other value takes the reversed branch, not just 1.
        if(stand==0){
            String stand1=getString(R.string.card_stand);
            // Rotation is set explicitly in both branches, so the image's orientation depends only
            // on todayNumberStand.
            dayCardImage.setRotation(0);
            dayCardImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // Glide loads the asset image asynchronously with 16 px rounded corners and shows the
            // placeholder drawable until the image is ready.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(16)).placeholder(R.drawable.placeholder);
            RequestBuilder<Drawable> requestBuilder = Glide.with(getActivity()).load(imagePath);
            requestBuilder.apply(options);
            requestBuilder.into(dayCardImage);
            // The visible title is the card title followed by the orientation label from the
            // string resources.
            weekStr=cardResult.title+stand1;
            dayCardNameText.setText(weekStr);
            dayCardKeyText.setText(cardResult.standKey);

            star1RecyclerView.setLayoutManager(new LinearLayoutManager(super.getContext(),RecyclerView.HORIZONTAL,false));
            star2RecyclerView.setLayoutManager(new LinearLayoutManager(super.getContext(),RecyclerView.HORIZONTAL,false));
            star3RecyclerView.setLayoutManager(new LinearLayoutManager(super.getContext(),RecyclerView.HORIZONTAL,false));
            star4RecyclerView.setLayoutManager(new LinearLayoutManager(super.getContext(),RecyclerView.HORIZONTAL,false));

            ArrayList<StartItem> startList1=new ArrayList<>();
            ArrayList<StartItem> startList2=new ArrayList<>();
            ArrayList<StartItem> startList3=new ArrayList<>();
            ArrayList<StartItem> startList4=new ArrayList<>();
            // Each row's length is driven by its score. The loop advances only through the index
            // addCardsFrom returns and ends once that index reaches the score. A score of 0 or
            // below leaves the row empty.
            int score1=cardResult.natureStand;
            for(int i=0;i<score1;i=TextHelper.addCardsFrom(startList1, i, 1)){
            }
            for(int i=0;i<cardResult.workStand;i=TextHelper.addCardsFrom(startList2, i, 1)){
            }
            for(int i=0;i<cardResult.loveStand;i=TextHelper.addCardsFrom(startList3, i, 1)){
            }
            for(int i=0;i<cardResult.friendStand;i=TextHelper.addCardsFrom(startList4, i, 1)){
            }

            // Each row gets its own adapter over its own list, so the rows never share items.
            star1RecyclerView.setAdapter(new StartAdapter(startList1,getContext()));
            star2RecyclerView.setAdapter(new StartAdapter(startList2,getContext()));
            star3RecyclerView.setAdapter(new StartAdapter(startList3,getContext()));
            star4RecyclerView.setAdapter(new StartAdapter(startList4,getContext()));
        }else {
            // Reversed cards use a different label and a different score set: the *_headstand
            // scores instead of the *_stand ones.
            String stand1=getString(R.string.card_stand_head);
            dayCardImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A 180 degree rotation draws the same card image upside down to show the reversed
            // card, rather than loading a separate image file.
            dayCardImage.setRotation(180);

            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(16)).placeholder(R.drawable.placeholder);
            RequestBuilder<Drawable> requestBuilder = Glide.with(super.getContext()).load(imagePath);
            requestBuilder.apply(options);
            requestBuilder.into(dayCardImage);
            weekStr=cardResult.title+stand1;
            dayCardNameText.setText(weekStr);
            // Reversed cards show headstandKey as the keyword instead of standKey.
            dayCardKeyText.setText(cardResult.headstandKey);

            star1RecyclerView.setLayoutManager(new LinearLayoutManager(super.getContext(),RecyclerView.HORIZONTAL,false));
            star2RecyclerView.setLayoutManager(new LinearLayoutManager(super.getContext(),RecyclerView.HORIZONTAL,false));
            star3RecyclerView.setLayoutManager(new LinearLayoutManager(super.getContext(),RecyclerView.HORIZONTAL,false));
            star4RecyclerView.setLayoutManager(new LinearLayoutManager(super.getContext(),RecyclerView.HORIZONTAL,false));
            ArrayList<StartItem> startList1=new ArrayList<>();
            ArrayList<StartItem> startList2=new ArrayList<>();
            ArrayList<StartItem> startList3=new ArrayList<>();
            ArrayList<StartItem> startList4=new ArrayList<>();
            // The row order matches the upright branch: nature, work, love and friend, here using
            // the headstand scores.
            int score1=cardResult.natureHeadstand;
            for(int i=0;i<score1;i=TextHelper.addCardsFrom(startList1, i, 1)){
            }
            for(int i=0;i<cardResult.workHeadstand;i=TextHelper.addCardsFrom(startList2, i, 1)){
            }
            for(int i=0;i<cardResult.loveHeadstand;i=TextHelper.addCardsFrom(startList3, i, 1)){
            }
            for(int i=0;i<cardResult.friendHeadstand;i=TextHelper.addCardsFrom(startList4, i, 1)){
            }

            star1RecyclerView.setAdapter(new StartAdapter(startList1,getContext()));
            star2RecyclerView.setAdapter(new StartAdapter(startList2,getContext()));
            star3RecyclerView.setAdapter(new StartAdapter(startList3,getContext()));
            star4RecyclerView.setAdapter(new StartAdapter(startList4,getContext()));
        }


        // Click handling lives in separate listener classes that each receive this fragment. The
        // pro icon and the day card get their own listeners, and so do the love, work, future and
        // random-card entries below.
        proIconImage.setOnClickListener(new OpenSubActivityListener(HomeMainFragment.this));
        dayParentLayout.setOnClickListener(new OpenDayCardListener(HomeMainFragment.this));

        loveLayout.setOnClickListener(new OpenLoveListener(HomeMainFragment.this));
        workLayout.setOnClickListener(new OpenWorkListener(HomeMainFragment.this));
        futureLayout.setOnClickListener(new OpenFutureListener(HomeMainFragment.this));

        onceReadLayout.setOnClickListener( new OpenRandomDayCardListener(HomeMainFragment.this));
        return rootView;

    }


    /**
     * Plain delegation to Fragment.getContext, which returns null while the fragment is not
     * attached.
     */
    @Override
    public Context getContext()
    {
        return super.getContext();
    }


}
