/*
 * Renders one recharge entry of the bill list: the binding looks up the holder's views once, and
 * each setData fills the channel, time and amount from the entry's recharge log.
 */
package com.ll.llgame.module.bill.view.holder;

import android.view.View;
import android.widget.TextView;

import com.app.proto.TradeInfo;
import com.chad.library.a.a.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.databinding.HolderBillRechargeBinding;
import com.ll.llgame.helper.DateFormatter;
import com.ll.llgame.module.bill.view.adapter.data.BillRechargeItem;
import com.ll.llgame.helper.PriceFormat;
import com.xxlib.utils.StringUtils;

public final class BillRechargeHolder extends BaseViewHolder<BillRechargeItem> {

    @Override
    public void setData(BillRechargeItem data) {
        super.setData(data);
        bindRecharge(data.getRechargeLog());
    }

    public BillRechargeHolder(View itemView) {
        super(itemView);
        HolderBillRechargeBinding bindingValue = HolderBillRechargeBinding.bind(itemView);
        binding = bindingValue;
    }

    private final HolderBillRechargeBinding binding;

    /**
     * The channel text is shown as given. The time is scaled by 1000 in long arithmetic and
     * formatted, then placed into the transaction-success string. The amount goes through
     * PriceFormat into the increase-amount string.
     */
    private final void bindRecharge(TradeInfo.RechargeLog recharge) {
        TextView channelView = binding.holderMyBillRechargeChannel;
        channelView.setText(recharge.getChannel());

        TextView timeView = binding.holderMyBillRechargeTime;
        timeView.setText(StringUtils.format(itemView.getContext().getString(R.string.bill_transaction_success), DateFormatter.formatChatTime((long)recharge.getTime() * 1000)));

        TextView amountView = binding.holderMyBillRechargeAmount;
        amountView.setText(StringUtils.format(itemView.getContext().getString(R.string.bill_rmb_amount_increase), PriceFormat.format(recharge.getAmount())));
    }
}
