/*
 * Stand-in for the tab-layout library (com.flyco.tablayout): a row of tab titles over a ViewPager,
 * each with a badge. notifyDataSetChanged() rebuilds the row from the pager's titles.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.widget.MsgView;
import com.ll.llgame.R;

import java.util.ArrayList;
import java.util.List;

public class SlidingTabLayout extends LinearLayout {
    private final List<TextView> titles = new ArrayList<>();
    private final List<MsgView> msgs = new ArrayList<>();
    private ViewPager viewPager;
    private boolean tabSpaceEqual = true;
    private float tabWidth;
    private float textsize = 14;
    private int textSelectColor = 0xff000000;
    private int textUnselectColor = 0xff888888;
    /**
     * Only stored: nothing draws an indicator here, unlike the library, which draws one under the
     * selected tab.
     */
    private int indicatorColor;
    private float indicatorWidth;

    public SlidingTabLayout(Context context) {
        super(context);
    }

    /**
     * No adapter gives no tabs here; the library's setViewPager throws IllegalStateException for a
     * null pager or adapter.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateColors();
            }
        });
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs. */
    public void notifyDataSetChanged() {
        removeAllViews();
        titles.clear();
        msgs.clear();
        int count = viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            RelativeLayout tab = new RelativeLayout(getContext());
            TextView title = new TextView(getContext());
            title.setId(R.id.tv_tab_title);
            title.setText(viewPager.getAdapter().getPageTitle(i));
            title.setTextSize(textsize);
            title.setGravity(Gravity.CENTER);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-2, -2);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            tab.addView(title, lp);
            MsgView msg = new MsgView(getContext());
            msg.setVisibility(GONE);
            tab.addView(msg, new RelativeLayout.LayoutParams(-2, -2));
            int index = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(index));
            addView(tab, tabSpaceEqual || tabWidth <= 0 ? new LayoutParams(0, -1, 1)
                    : new LayoutParams(Math.round(tabWidth * getResources().getDisplayMetrics().density), -1));
            titles.add(title);
            msgs.add(msg);
        }
        updateColors();
    }

    private void updateColors() {
        for (int i = 0; i < titles.size(); i++) {
            titles.get(i).setTextColor(i == viewPager.getCurrentItem() ? textSelectColor : textUnselectColor);
        }
    }

    /**
     * A count of zero or less hides the badge here, while the library shows it as a small dot.
     */
    public void showMsg(int position, int num) {
        MsgView msg = msgs.get(position);
        msg.setText(String.valueOf(num));
        msg.setVisibility(num > 0 ? VISIBLE : GONE);
    }

    public MsgView getMsgView(int position) {
        return msgs.get(position);
    }

    public TextView getTitleView(int position) {
        return titles.get(position);
    }

    public int getTabCount() {
        return titles.size();
    }

    /**
     * Applies only at the next rebuild, while the library restyles the tabs at once.
     */
    public void setTabSpaceEqual(boolean tabSpaceEqual) {
        this.tabSpaceEqual = tabSpaceEqual;
    }

    public void setTabWidth(float tabWidthDp) {
        this.tabWidth = tabWidthDp;
    }

    public float getTextsize() {
        return textsize;
    }

    public void setTextsize(float textsize) {
        this.textsize = textsize;
        for (TextView title : titles) {
            title.setTextSize(textsize);
        }
    }

    public void setTextUnselectColor(int color) {
        this.textUnselectColor = color;
        updateColors();
    }

    public void setTextSelectColor(int color) {
        this.textSelectColor = color;
        updateColors();
    }

    public void setIndicatorWidth(float indicatorWidthDp) {
        this.indicatorWidth = indicatorWidthDp;
    }

    public int getIndicatorColor() {
        return indicatorColor;
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
    }
}
