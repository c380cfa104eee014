/*
 * Stand-in for the maker's UI library (com.veltevio.basic_lib): its ViewPager.
 */
package com.veltevio.basic_lib.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerCompat extends ViewPager {
    public ViewPagerCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
