/*
 * Supplies a FragmentPagerAdapter with a fixed list of page fragments. It hands out the fragment
 * at each position and reports the list size as the page count.
 */
package app.ui.listener;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class HomePagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;
    public List<Drawable> icons;

    public HomePagerAdapter(FragmentManager fm, List<Fragment> fragments, List<Drawable> icons) {
        super(fm);
        this.fragments = fragments;
        this.icons = icons;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns no title for every page, so a tab strip bound to this pager gets no text from
        // here.
        return null;
    }


    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from fragments alone, and getItem indexes the same list, so valid
        // positions run from 0 to size minus one.
        return fragments.size();
    }
}
