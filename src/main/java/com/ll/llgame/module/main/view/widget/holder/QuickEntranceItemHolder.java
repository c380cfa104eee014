/*
 * A plain RecyclerView holder for one entrance: bindData sets the title and sends clicks to
 * BannerClicker with the wrapped entrance.
 */
package com.ll.llgame.module.main.view.widget.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.helper.BannerClicker;
import com.ll.llgame.module.main.model.QuickEntranceData;

/**
 * One quick entrance; a click goes where the entrance leads.
 */
public class QuickEntranceItemHolder extends RecyclerView.ViewHolder {
    public QuickEntranceItemHolder(View itemView) {
        super(itemView);
    }

    public void bindData(QuickEntranceData data) {
        ((TextView) itemView.findViewById(R.id.quick_entrance_title)).setText(data.getEntrance().getTitle());
        // The click handler is replaced on each bind, so it refers to the current entrance.
        itemView.setOnClickListener(v -> BannerClicker.onBannerClick(v.getContext(), data.getEntrance()));
    }
}
