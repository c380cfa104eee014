/*
 * Wraps the countdown from a featured-list response as a list row of type 77000; the countdown is
 * fixed at construction and read back unchanged.
 */
package com.ll.llgame.module.main.data;

import com.GPXX.Proto.FeaturedData;
import com.chad.library.a.a.c.BaseData;

/**
 * The featured tab's countdown row.
 */
public class FeaturedCountdownData extends BaseData {
    private final FeaturedData.Countdown countdown;

    public FeaturedCountdownData(FeaturedData.Countdown countdown) {
        this.countdown = countdown;
    }

    public FeaturedData.Countdown getCountdown() {
        return countdown;
    }

    @Override
    public int getItemType() {
        return 77000;
    }
}
