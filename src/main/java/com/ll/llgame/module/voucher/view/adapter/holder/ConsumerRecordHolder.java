/*
 * Shows one consumption record as a row: the constructor looks up the three text views once, and
 * setData fills them with the record's amount as a negative figure, its time and its title.
 */
package com.ll.llgame.module.voucher.view.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.a.a.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.helper.DateFormatter;
import com.ll.llgame.module.voucher.view.adapter.data.ConsumerRecordItem;
import com.ll.llgame.helper.PriceFormat;

/**
 * 消费记录Item
 */

public class ConsumerRecordHolder extends BaseViewHolder<ConsumerRecordItem> {

    private TextView consumerMoneyView;
    private TextView timeView;
    private TextView titleView;

    public ConsumerRecordHolder(View itemView) {
        super(itemView);

        consumerMoneyView = (TextView) itemView.findViewById(R.id.tv_consumer_money);
        timeView = (TextView) itemView.findViewById(R.id.tv_time);
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
    }

    @Override
    public void setData(ConsumerRecordItem data) {
        super.setData(data);

        // The formatted amount is prefixed with "-" whatever its own sign is.
        String moneyFormat = "-%s";
        consumerMoneyView.setText(String.format(moneyFormat, PriceFormat.format(data.getRecord().getMoney())));

        // The record time is multiplied by 1000, so it is read as seconds and passed on as
        // milliseconds.
        String timeStr = DateFormatter.formatChatTime(data.getRecord().getTime() * 1000L);
        timeView.setText(timeStr);

        String title = data.getRecord().getTitle();
        titleView.setText(title);
    }
}
