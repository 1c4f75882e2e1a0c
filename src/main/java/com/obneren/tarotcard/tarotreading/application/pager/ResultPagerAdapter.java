/*
 * Only stores context and items beside the fragments handed to HomePagerAdapter; paging is left to
 * the base class, and nothing here checks that items and fragments have the same length.
 */
package com.obneren.tarotcard.tarotreading.application.pager;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.tarot.adapter.ReadResult;
import app.ui.listener.HomePagerAdapter;

import java.util.List;

/**
 * One ResultFragment page per drawn card; items holds the cards in page order for the tab icons.
 */
public class ResultPagerAdapter extends HomePagerAdapter {

    public Context context;
    public List<ReadResult> items;

    public ResultPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragments, List<ReadResult> items) {
        super(fm, fragments, null);
        this.context = context;
        this.items = items;
    }
}
