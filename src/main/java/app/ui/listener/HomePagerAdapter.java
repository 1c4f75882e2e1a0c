package app.ui.listener;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import b.l.a.h_2;
import b.l.a.p;

import java.util.List;

/**
 * Pager adapter whose pages come from the fragments list.
 */
public class HomePagerAdapter extends p {

    public List<Fragment> fragments;
    public List<Drawable> icons;

    public HomePagerAdapter(h_2 fm, List<Fragment> fragments, List<Drawable> icons) {
        super(fm);
        this.fragments = fragments;
        this.icons = icons;
    }

    @Override
    public CharSequence d(int position) {
        // Returns null for every position, so pages have no titles.
        return null;
    }


    @Override
    public Fragment k(int position) {
        // position must be within 0..fragments.size()-1.
        return fragments.get(position);
    }

    @Override
    public int c() {
        return fragments.size();
    }
}
