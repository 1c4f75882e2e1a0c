/*
 * Shows every entry of the shared MainActivity.cardList in a three-column vertical grid and opens
 * a card's meaning screen by position. onCreateView reads the static list when the view is
 * inflated, so the list must already be filled before this fragment's view is created. A null or
 * empty list leaves the grid without an adapter, so nothing is shown.
 */
package com.obneren.tarotcard.tarotreading.application.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.tarot.adapter.CardAdapter;
import app.tarot.adapter.ReadResult;

import com.obneren.tarotcard.tarotreading.application.MainActivity;
import com.obneren.tarotcard.tarotreading.application.R;
import com.obneren.tarotcard.tarotreading.application.activity.CaedMeanActivity;

import java.util.List;

public class HomeCardFragment extends Fragment implements CardAdapter.CardClickListener {
    public RecyclerView cardsRecyclerView;
    public static final int DEFAULT_INDEX = 0;

    public HomeCardFragment()
    {
        // Required empty public constructor
    }


    /**
     * Passes the position unchanged under the CARD_MEAN key. Building the Intent from
     * super.getContext needs the fragment to be attached at that moment.
     */
    public void openCardMeaning(int position){
        Intent jumpIntent= new Intent(super.getContext(), CaedMeanActivity.class);
        jumpIntent.putExtra("CARD_MEAN",position);
        startActivity(jumpIntent);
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
        View rootView = inflater.inflate(R.layout.fragment_home_card , container , false);
        cardsRecyclerView = (RecyclerView)rootView.findViewById(R.id.home_cards_recycleView);

        List<ReadResult> list = MainActivity.cardList;
        if(list != null&&list.size()>0){

            // The fragment registers itself as the adapter's click listener, so the adapter's
            // click callbacks come back to this object.
            CardAdapter adapter= new CardAdapter(super.getContext(), list);
            adapter.listener = this;
            // Three columns: with 22 cards this gives eight rows, and the last row holds a single
            // card.
            GridLayoutManager manager1= new GridLayoutManager(super.getContext(),3,RecyclerView.VERTICAL,false);
            cardsRecyclerView.setLayoutManager(manager1);
            cardsRecyclerView.setAdapter(adapter);
        }
        return rootView;

    }


    @Override
    public Context getContext()
    {
        return super.getContext();
    }
}
