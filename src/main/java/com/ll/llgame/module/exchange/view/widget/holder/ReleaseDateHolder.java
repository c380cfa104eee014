/*
 * Fills a release-date row, whose whole item view is a TextView, with a formatted date built from
 * the item's release time.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.a.a.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.helper.DateFormatter;
import com.ll.llgame.module.exchange.model.ReleaseDateItem;

/**
 * 发布日期布局
 */

public class ReleaseDateHolder extends BaseViewHolder<ReleaseDateItem> {

    private TextView dateText;

    public ReleaseDateHolder(View itemView) {
        super(itemView);
        dateText = (TextView) itemView;
    }

    @Override
    public void setData(ReleaseDateItem item) {
        super.setData(item);

        // The release time is in seconds and is multiplied by 1000L for the millisecond formatter.
        // The long literal makes the product a long.
        dateText.setText(mContext.getString(R.string.account_detail_release_date,
                DateFormatter.formatChatTime(item.getReleaseTime() * 1000L)));
    }
}
