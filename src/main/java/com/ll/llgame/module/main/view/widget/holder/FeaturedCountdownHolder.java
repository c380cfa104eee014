/*
 * Writes the countdown's title and remaining hours, minutes and seconds into the row's text view
 * through the featured countdown string format.
 */
package com.ll.llgame.module.main.view.widget.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.a.a.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.main.data.FeaturedCountdownData;
import com.xxlib.utils.ServerTime;

/**
 * The featured tab's countdown: its title and the time left, as of the bind.
 */
public class FeaturedCountdownHolder extends BaseViewHolder<FeaturedCountdownData> {
    public FeaturedCountdownHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(FeaturedCountdownData data) {
        super.setData(data);
        // Milliseconds to the end, floored at 0, then whole seconds: 3,725,000 ms left gives 3725
        // s, shown as 1 h, 2 min, 5 s; an end already past shows all zeros.
        long left = Math.max(0, data.getCountdown().getEndTime() - ServerTime.now()) / 1000;
        ((TextView) itemView).setText(mContext.getString(R.string.featured_countdown, data.getCountdown().getTitle(),
                left / 3600, left / 60 % 60, left % 60));
    }
}
