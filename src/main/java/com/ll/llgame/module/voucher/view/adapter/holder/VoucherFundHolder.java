/*
 * Shows a fund entry such as a monthly card, with a title, subtitle and price-or-time text taken
 * from its fund info, and opens a web page for it on tap.
 */
package com.ll.llgame.module.voucher.view.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.a.a.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.init.PageJumper;
import com.ll.llgame.module.voucher.view.adapter.data.VoucherFundItem;

/**
 * 代金券专享item，如月卡
 */

public class VoucherFundHolder extends BaseViewHolder<VoucherFundItem> {

    private TextView titleView;
    private TextView subTitleView;
    private TextView priceOrTimeView;

    public VoucherFundHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.tv_voucher_fund_title);
        subTitleView = itemView.findViewById(R.id.tv_voucher_fund_sub_title);
        priceOrTimeView = itemView.findViewById(R.id.tv_voucher_fund_price_or_time);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click does nothing while mData is null.
                if (mData != null) {
                    // 月卡跳转到web
                    PageJumper.openWebPage(mContext, "月卡", mData.getFundInfo().getUrl());
                    // The callback is optional; it runs after the web page is opened and is
                    // skipped when null.
                    if (mData.getCallback() != null) {
                        mData.getCallback().run();
                    }
                }
            }
        });
    }

    @Override
    public void setData(VoucherFundItem data) {
        super.setData(data);
        // getFundInfo is used without a null check, so a null fund info would fail here; its
        // fields are copied straight into the three text views.
        titleView.setText(data.getFundInfo().getTitle());
        subTitleView.setText(data.getFundInfo().getSubTitle());
        priceOrTimeView.setText(data.getFundInfo().getPriceOrTime());

    }
}
