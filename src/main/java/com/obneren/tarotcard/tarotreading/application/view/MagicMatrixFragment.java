/*
 * Shows MatrixGroup entries as a two-column grid and reacts to the adapter's clicks: a locked
 * entry opens a rating dialog, and any other entry opens MatrixActivity with the chosen group. The
 * context and list come only through the two-argument constructor. onCreateView and both click
 * handlers read them later, so they must be set before the view is built.
 */
package com.obneren.tarotcard.tarotreading.application.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.tarot.dialog.RateDialog;
import app.ui.matrix.MagicMatrixAdapter;
import app.ui.matrix.MatrixGroup;

import com.obneren.tarotcard.tarotreading.application.R;
import com.obneren.tarotcard.tarotreading.application.activity.MatrixActivity;

import java.util.List;

public class MagicMatrixFragment extends Fragment implements MagicMatrixAdapter.OnCardClickListener {
    public Context context;
    public List<MatrixGroup> cards;
    public View rootView;
    public RecyclerView recyclerView;

    /**
     * The list is later indexed by the adapter's positions, so it must keep the order the adapter
     * shows.
     */
    public MagicMatrixFragment(Context context, List<MatrixGroup> cards) {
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
        rootView = inflater.inflate(R.layout.fragment_magic_matrix, container, false);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        // A null or empty list, which the no-argument constructor leaves, gets no layout manager
        // or adapter, so the grid stays blank.
        if (cards != null && cards.size() > 0) {
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2, RecyclerView.VERTICAL, false));
            MagicMatrixAdapter adapter = new MagicMatrixAdapter(context, cards);
            adapter.listener = this;
            recyclerView.setAdapter(adapter);
        }

        return rootView;
    }

    @Override
    public void onLockedItemClick(int position) {
        // The position is ignored, so every locked entry shows the same dialog.
        new RateDialog(context, R.style.rate_style).show();
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(context, MatrixActivity.class);
        MatrixGroup card = cards.get(position);
        // The group is passed twice: its icon under XMLLayout and the whole object under MATRIX.
        intent.putExtra("XMLLayout", card.icon);
        intent.putExtra("MATRIX", card);
        startActivity(intent);
    }

    @Override
    public Context getContext() {
        return context;
    }

    public MagicMatrixFragment() {}
}
