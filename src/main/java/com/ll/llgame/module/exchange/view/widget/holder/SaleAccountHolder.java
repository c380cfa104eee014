/*
 * Binds an expandable app group header in the sell list. It shows the app's icon with a watermark
 * chosen by app type, the app name, the account count, and an arrow for whether the children are
 * open. When the required amount is more than the consumed amount, it also shows both the consumed
 * amount and the amount still needed. Tapping the header asks the adapter to expand or collapse
 * the children at the header's current position. The background switches between a full card and a
 * top-rounded card to match.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.a.a.BaseViewHolder;
import com.veltevio.basic_lib.util.ImageOptions;
import com.veltevio.basic_lib.util.glide.BitmapLoadListener;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;
import com.ll.llgame.helper.PriceFormat;
import com.ll.llgame.helper.WatermarkSelector;
import com.ll.llgame.module.exchange.model.SaleAccountItem;
import com.xxlib.utils.AppContext;
import com.xxlib.utils.StringUtils;

/**
 * 可出售软件布局
 */

public class SaleAccountHolder extends BaseViewHolder<SaleAccountItem> {

    private CommonImageView iconView;
    private TextView nameText;
    private TextView countText;
    private ImageView arrowView;
    private RelativeLayout groupLayout;
    private TextView requireMoneyText;


    public SaleAccountHolder(View itemView) {
        super(itemView);
        iconView = itemView.findViewById(R.id.holder_account_for_sale_icon);
        nameText = itemView.findViewById(R.id.holder_account_for_sale_name);
        countText = itemView.findViewById(R.id.holder_account_for_sale_count);
        arrowView = itemView.findViewById(R.id.holder_account_for_sale_arrow);
        groupLayout = itemView.findViewById(R.id.holder_account_for_sale_group);
        requireMoneyText = itemView.findViewById(R.id.holder_account_for_sale_require_money);
    }

    @Override
    public void setData(SaleAccountItem item) {
        super.setData(item);
        // A null item leaves every view as it was after the last bind.
        if (item == null) {
            return;
        }

        // The click handler, arrow, icon and name need soft data that has a base. The count,
        // amount line and background below are set regardless.
        if (item.getSoftData() != null && item.getSoftData().getBase() != null) {

            groupLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position and mData are read at tap time, so the toggle follows the item
                    // bound when the tap happens.
                    int position = getAdapterPosition();
                    if (mData.isExpanded()) {
                        // 收起子item
                        mAdapter.collapse(position, true);
                    } else {
                        // 展开子item
                        mAdapter.expand(position, true);
                    }
                }
            });

            if (item.isExpanded()) {
                arrowView.setImageResource(R.drawable.ic_collapse);
            } else {
                arrowView.setImageResource(R.drawable.ic_expand);
            }

            if (item.getSoftData().getBase().getThumbnail() != null && !TextUtils
                    .isEmpty(item.getSoftData().getBase().getThumbnail().getUrl())) {
                // APP 图标
                iconView.setImage(
                        item.getSoftData().getBase().getThumbnail().getUrl(), ImageOptions.getDefault(), new BitmapLoadListener() {
                            @Override
                            public void onFinish(Bitmap resource) {
                                // A null bitmap leaves the image unchanged. Otherwise the loaded
                                // icon is replaced with a copy watermarked for the soft data's
                                // type.
                                if (resource == null) {
                                    return;
                                }

                                iconView.setImageBitmap(WatermarkSelector.applyWatermarkForType(
                                        item.getSoftData().getType(), resource));
                            }
                        });
            } else {
                // An empty URL is passed so that a reused view drops its old icon and loads with
                // the default image options.
                iconView.setImage("", ImageOptions.getDefault());
            }

            // An empty name leaves the text from the previous bind in place.
            if (!TextUtils.isEmpty(item.getSoftData().getBase().getAppName())) {
                // 名称
                nameText.setText(item.getSoftData().getBase().getAppName());
            }
        }

        // 数量
        countText.setText(AppContext.getContext().getString(
                R.string.account_for_sale_game_uin_count,
                item.getUinCount()
        ));

        // Example: required 100 and consumed 30 give a difference of 70, so the line shows 30 and
        // 70 through PriceFormat. Equal amounts, or consumed above required, hide the line.
        if (mData.getRequiredAmount() - mData.getConsumedAmount() > 0) {
            requireMoneyText.setVisibility(View.VISIBLE);
            requireMoneyText.setText(StringUtils.fromHtml(mContext.getString(R.string
                            .account_for_sale_require_money,
                    PriceFormat.format(
                            mData.getConsumedAmount(), 2), PriceFormat
                            .format(mData.getRequiredAmount() - mData.getConsumedAmount(), 2))));
        } else {
            requireMoneyText.setVisibility(View.GONE);
        }

        // An expanded header is rounded only at the top, because the last child row below it
        // supplies the rounded bottom.
        if (mData.isExpanded()) {
            itemView.setBackgroundResource(R.drawable.bg_top_radius_card);
        } else {
            itemView.setBackgroundResource(R.drawable.bg_common_card);
        }
    }
}
