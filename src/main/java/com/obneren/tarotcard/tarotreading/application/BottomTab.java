/*
 * A custom bottom bar of four icon tabs. Tapping a tab shows the pressed icon for that tab through
 * updateTabIcons. It then moves the host activity's ViewPager to the matching page. Only the
 * two-argument constructor, which Android calls when the view is inflated from XML, inflates the
 * layout and wires the click listener; the other constructors leave the icon fields null. Before
 * the first tap, a MainActivity.PagerTabCallback must be set through setOnCallbackLister, because
 * the click handler casts the stored callback to that type.
 */
package com.obneren.tarotcard.tarotreading.application;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class BottomTab extends LinearLayout {

    /**
     * The four icon views below are assigned only by the two-argument constructor.
     */
    public ImageView tab1Icon;
    public ImageView tab2Icon;
    public ImageView tab3Icon;
    public ImageView tab4Icon;
    /**
     * Stays null until setOnCallbackLister is called; every click reads it.
     */
    public TabCallback callback = null;

    // Receiver of tab clicks; clicks are routed to MainActivity.PagerTabCallback.
    public interface TabCallback {

    }

    /**
     * Takes a 1-based tab index. It shows the pressed image for that tab and the plain image for
     * the other three; for example, 3 gives home, magic, card_pressed and set. Any other value
     * leaves all icons as they are. MainActivity's page listener also calls this with position +
     * 1, so swipes and taps keep the icons in step.
     */
    public void updateTabIcons(int tabIndex) {
        switch (tabIndex) {
            case 1:
                tab1Icon.setImageResource(R.mipmap.icon_home_pressed);
                tab2Icon.setImageResource(R.mipmap.icon_home_magic);
                tab3Icon.setImageResource(R.mipmap.icon_home_card);
                tab4Icon.setImageResource(R.mipmap.icon_home_set);
                break;
            case 2:
                tab1Icon.setImageResource(R.mipmap.icon_home);
                tab2Icon.setImageResource(R.mipmap.icon_home_magic_pressed);
                tab3Icon.setImageResource(R.mipmap.icon_home_card);
                tab4Icon.setImageResource(R.mipmap.icon_home_set);
                break;
            case 3:
                tab1Icon.setImageResource(R.mipmap.icon_home);
                tab2Icon.setImageResource(R.mipmap.icon_home_magic);
                tab3Icon.setImageResource(R.mipmap.icon_home_card_pressed);
                tab4Icon.setImageResource(R.mipmap.icon_home_set);
                break;
            case 4:
                tab1Icon.setImageResource(R.mipmap.icon_home);
                tab2Icon.setImageResource(R.mipmap.icon_home_magic);
                tab3Icon.setImageResource(R.mipmap.icon_home_card);
                tab4Icon.setImageResource(R.mipmap.icon_home_set_pressed);
                break;
            default:
                break;
        }
    }

    // 设置自定义监听器
    public void setOnCallbackLister(TabCallback callbackLister) {
        callback = callbackLister;
    }

    /**
     * Inflates nothing, so the icon fields stay null and clicks are not wired.
     */
    public BottomTab(Context context) {
        super(context);
    }

    public BottomTab(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating with this view as the root attaches the layout's children to this
        // LinearLayout, so the returned view finds all four icons by id.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_theme_bottow_tab, this);
        tab1Icon = view.findViewById(R.id.home_tab_1);
        tab2Icon = view.findViewById(R.id.home_tab_2);
        tab3Icon = view.findViewById(R.id.home_tab_3);
        tab4Icon = view.findViewById(R.id.home_tab_4);

        // One listener instance serves all four tabs and tells them apart by view id.
        TabClickListener listener = new TabClickListener();
        tab1Icon.setOnClickListener(listener);
        tab2Icon.setOnClickListener(listener);
        tab3Icon.setOnClickListener(listener);
        tab4Icon.setOnClickListener(listener);
    }

    public BottomTab(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Handles a click in two passes over the view id: the first updates the icons and the second
     * moves the pager.
     */
    public class TabClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.home_tab_1:
                    updateTabIcons(1);
                    break;
                case R.id.home_tab_2:
                    updateTabIcons(2);
                    break;
                case R.id.home_tab_3:
                    updateTabIcons(3);
                    break;
                case R.id.home_tab_4:
                    updateTabIcons(4);
                    break;
            }
            TabCallback tabCallback = callback;
            int id = v.getId();
            // The cast ties this bar to MainActivity, so the stored callback must be a
            // PagerTabCallback.
            MainActivity.PagerTabCallback pagerTabCallback = (MainActivity.PagerTabCallback) tabCallback;
            // Pager items are 0-based and tabs are 1-based, so tab 1 maps to item 0 and tab 4 to
            // item 3. When the item actually changes, the pager's page listener calls
            // updateTabIcons again with the same tab.
            switch (id) {
                case R.id.home_tab_1:
                    pagerTabCallback.getActivity().viewPager.setCurrentItem(0);
                    break;
                case R.id.home_tab_2:
                    pagerTabCallback.getActivity().viewPager.setCurrentItem(1);
                    break;
                case R.id.home_tab_3:
                    pagerTabCallback.getActivity().viewPager.setCurrentItem(2);
                    break;
                case R.id.home_tab_4:
                    pagerTabCallback.getActivity().viewPager.setCurrentItem(3);
                    break;
                default:
                    break;
            }
        }
    }
}
