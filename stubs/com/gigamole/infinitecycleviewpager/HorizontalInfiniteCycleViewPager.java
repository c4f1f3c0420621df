// Stand-in for the infinite-cycle view pager: a FrameLayout that instantiates all of the adapter's
// pages and shows the current one; c(true/false) starts moving to the next/previous page every
// few seconds, wrapping around at the ends. No touch scrolling or page animation.
package com.gigamole.infinitecycleviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;

public class HorizontalInfiniteCycleViewPager extends FrameLayout {
    public static final long CYCLE_DELAY_MS = 3000;

    public PagerAdapter adapter;
    public Object[] pages = new Object[0];
    public int currentItem;
    public Runnable cycle;

    public HorizontalInfiniteCycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        for (int i = 0; i < pages.length; i++) {
            this.adapter.destroyItem(this, i, pages[i]);
        }
        this.adapter = adapter;
        pages = new Object[adapter == null ? 0 : adapter.getCount()];
        for (int i = 0; i < pages.length; i++) {
            pages[i] = adapter.instantiateItem(this, i);
        }
        showPage(0);
    }

    public void showPage(int position) {
        currentItem = position;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean current = position < pages.length && adapter.isViewFromObject(child, pages[position]);
            child.setVisibility(current ? View.VISIBLE : View.GONE);
        }
    }

    // Starts cycling through the pages, forward when positive; it stops once the pager leaves the window.
    public void c(final boolean positive) {
        removeCallbacks(cycle);
        cycle = new Runnable() {
            @Override
            public void run() {
                if (pages.length == 0 || !isAttachedToWindow()) {
                    return;
                }
                showPage((currentItem + (positive ? 1 : pages.length - 1)) % pages.length);
                postDelayed(this, CYCLE_DELAY_MS);
            }
        };
        postDelayed(cycle, CYCLE_DELAY_MS);
    }
}
