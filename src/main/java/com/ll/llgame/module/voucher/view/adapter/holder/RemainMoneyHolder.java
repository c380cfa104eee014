/*
 * Shows a single money amount: setData formats the item's money with PriceFormat and appends "元",
 * so if PriceFormat yields "12.5" the view shows "12.5元".
 */
package com.ll.llgame.module.voucher.view.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.a.a.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.voucher.view.adapter.data.RemainMoneyItem;
import com.ll.llgame.helper.PriceFormat;

/**
 * 余额Item
 */

public class RemainMoneyHolder extends BaseViewHolder<RemainMoneyItem> {

    private TextView moneyView;

    public RemainMoneyHolder(View itemView) {
        super(itemView);
        moneyView = (TextView) itemView.findViewById(R.id.tv_money);
    }

    @Override
    public void setData(RemainMoneyItem data) {
        super.setData(data);
        // The unit character follows the formatted number with no space.
        String formatStr = "%s元";
        moneyView.setText(String.format(formatStr, PriceFormat.format(data.getMoney())));
    }
}
