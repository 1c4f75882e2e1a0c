/*
 * Adds page titles to HomePagerAdapter. titles needs an entry for every page position, or
 * getPageTitle throws IndexOutOfBoundsException for the positions it lacks.
 */
package com.obneren.tarotcard.tarotreading.application.pager;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.listener.HomePagerAdapter;

import java.util.List;

/**
 * Pages of a reading screen, titled for its TabLayout; fragments and titles share their order.
 */
public class ReadingPagerAdapter extends HomePagerAdapter {

    public List<String> titles;

    public ReadingPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles, Context context) {
        super(fm, fragments, null);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A TabLayout set up with this pager reads each tab's text here, so titles.get(0) becomes
        // the first tab.
        return titles.get(position);
    }
}
