/*
 * Grid layout manager whose vertical scrolling can be switched off at run time through
 * scrollEnabled, while horizontal scrolling stays as the parent decides.
 */
package com.obneren.tarotcard.tarotreading.application.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class MyGridLayoutManager extends GridLayoutManager {
    // When false, vertical scrolling is disabled.
    public boolean scrollEnabled = true;

    /**
     * Only the attribute-based constructor exists, which is the form RecyclerView uses when a
     * layout manager is named in XML.
     */
    public MyGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollHorizontally() {
        return super.canScrollHorizontally();
    }

    @Override
    public boolean canScrollVertically() {
        if (!scrollEnabled) {
            return false;
        }

        return super.canScrollVertically();
    }
}
