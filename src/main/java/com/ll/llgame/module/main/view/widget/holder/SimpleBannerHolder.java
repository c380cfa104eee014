/*
 * Sets the banner title on a text view, applies the item's margin to its left and right, and hands
 * clicks to the item's listener.
 */
package com.ll.llgame.module.main.view.widget.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.a.a.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.main.data.AdItemData;

/**
 * A single banner row (the new-user banner).
 */
public class SimpleBannerHolder extends BaseViewHolder<AdItemData> {
    public SimpleBannerHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(AdItemData data) {
        super.setData(data);
        TextView banner = itemView.findViewById(R.id.simple_banner);
        banner.setText(data.getBanner().getTitle());
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) banner.getLayoutParams();
        // Top and bottom margins are forced to 0; a margin of 16 gives 16 on each side only.
        params.setMargins(data.getMargin(), 0, data.getMargin(), 0);
        banner.setLayoutParams(params);
        banner.setOnClickListener(data.getClickListener());
    }
}
