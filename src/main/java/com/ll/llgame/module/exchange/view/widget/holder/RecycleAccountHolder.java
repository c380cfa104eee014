/*
 * Binds an expandable app group header in the recycle list. It shows the app's icon, name, account
 * count, recycle percentage (the ratio times 100, formatted by NumberUtils), and an arrow for
 * whether the children are open. Tapping the header asks the adapter to expand or collapse the
 * children at the header's current position. An expanded header uses a card rounded only at the
 * top, and the last child row in ChildRecycleHolder supplies the rounded bottom.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.a.a.BaseViewHolder;
import com.veltevio.basic_lib.util.ImageOptions;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;
import com.ll.llgame.module.exchange.model.RecycleAccountGroup;
import com.xxlib.utils.AppContext;
import com.xxlib.utils.NumberUtils;

/**
 * 回收软件布局
 */

public class RecycleAccountHolder extends BaseViewHolder<RecycleAccountGroup> {

    private CommonImageView iconView;
    private TextView nameText;
    private TextView countText;
    private ImageView arrowView;
    private RelativeLayout groupLayout;
    private TextView percentText;

    public RecycleAccountHolder(View itemView) {
        super(itemView);
        iconView = itemView.findViewById(R.id.holder_account_for_recycle_icon);
        nameText = itemView.findViewById(R.id.holder_account_for_recycle_name);
        countText = itemView.findViewById(R.id.holder_account_for_recycle_count);
        percentText = itemView.findViewById(R.id.holder_account_for_recycle_percent);
        arrowView = itemView.findViewById(R.id.holder_account_for_recycle_arrow);
        groupLayout = itemView.findViewById(R.id.holder_account_for_recycle_group);
    }

    @Override
    public void setData(RecycleAccountGroup item) {
        super.setData(item);

        // A null item leaves every view as it was after the last bind.
        if (item == null) {
            return;
        }


        // The click handler, arrow, icon and name need soft data that has a base. Without it those
        // views keep their earlier content, but the count, percentage and background below are
        // still set.
        if (item.getGameInfo().getSoftData() != null && item.getGameInfo().getSoftData().getBase() != null) {

            groupLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // Reads mData at tap time, so the toggle follows the item bound when the tap
                    // happens.
                    if (mData.isExpanded()) {
                        mAdapter.collapse(position, true);
                    } else {
                        mAdapter.expand(position, true);
                    }
                }
            });

            if (item.isExpanded()) {
                arrowView.setImageResource(R.drawable.ic_collapse);
            } else {
                arrowView.setImageResource(R.drawable.ic_expand);
            }

            if (item.getGameInfo().getSoftData().getBase().getThumbnail() != null && !TextUtils
                    .isEmpty(item.getGameInfo().getSoftData().getBase().getThumbnail().getUrl())) {
                // APP 图标
                iconView.setImage(
                        item.getGameInfo().getSoftData().getBase().getThumbnail().getUrl(), ImageOptions.getDefault());
            } else {
                // An empty URL is passed so that a reused view drops its old icon and loads with
                // the default image options.
                iconView.setImage("", ImageOptions.getDefault());
            }

            // An empty name empties the name view, so a recycled view drops its earlier text.
            if (!TextUtils.isEmpty(item.getGameInfo().getSoftData().getBase().getAppName())) {
                // 名称
                nameText.setText(item.getGameInfo().getSoftData().getBase().getAppName());
            } else {
                nameText.setText("");
            }
        }

        // 数量
        countText.setText(AppContext.getContext().getString(
                R.string.account_for_sale_game_uin_count,
                item.getGameInfo().getUinCount()
        ));

        // 百分比
        percentText.setText(String.format(getString(R.string.my_rights_game_recycle_percent),
                NumberUtils.formatFloat(item.getGameInfo().getSoftData().getRecycleInfo().getRatio() * 100F)));

        // An expanded header is rounded only at the top, since its child rows supply the rounded
        // bottom. A collapsed header is drawn as a full card.
        if (mData.isExpanded()) {
            itemView.setBackgroundResource(R.drawable.bg_top_radius_card);
        } else {
            itemView.setBackgroundResource(R.drawable.bg_common_card);
        }
    }
}
