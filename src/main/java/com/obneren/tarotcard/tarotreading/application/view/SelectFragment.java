/*
 * Hosts a two-column grid of SelectBean items and registers itself as SelectAdapter's listener.
 * The context and list come only from the two-argument constructor and are handed to the adapter
 * when the view is built.
 */
package com.obneren.tarotcard.tarotreading.application.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.tarot.adapter.SelectAdapter;
import app.tarot.adapter.SelectBean;

import com.obneren.tarotcard.tarotreading.application.R;

import java.util.List;

/**
 * Shows the SelectBean list as a two-column grid. Selection events reach this fragment through
 * the adapter's listener.
 */
public class SelectFragment extends Fragment implements SelectAdapter.SelectListener {
    public Context context;
    public List<SelectBean> cards;
    public View rootView;
    public RecyclerView recyclerView;

    public SelectFragment(Context context, List<SelectBean> cards) {
        this.context = context;
        this.cards = cards;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_select, container, false);
        recyclerView = rootView.findViewById(R.id.recycleView);
        // A null or empty list skips both the layout manager and the adapter, so the grid stays
        // empty; a fragment built with the no-argument constructor always ends up here.
        if (cards != null && cards.size() > 0) {
            // The stored context is used rather than the host's, so a fragment built without one
            // passes null.
            recyclerView.setLayoutManager(new GridLayoutManager(this.context, 2, RecyclerView.VERTICAL, false));
            SelectAdapter adapter = new SelectAdapter(this.context, cards);
            adapter.listener = this;
            recyclerView.setAdapter(adapter);
        }

        return rootView;
    }

    /**
     * Leaves context and cards null.
     */
    public SelectFragment() {}
}
