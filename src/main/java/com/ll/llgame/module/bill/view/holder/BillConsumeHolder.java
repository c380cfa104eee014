/*
 * Renders one spending entry of the bill list: the trade name, the total amount, the pay time, and
 * a nested list with one row for each funding source that paid part of it. setData first turns the
 * trade log into amountArray and fills the header fields. Only then does it attach a fresh
 * PayTypeAdapter, which reads amountArray from the outer holder on every count and bind. The
 * nested RecyclerView's layout manager and divider are set once in the constructor, because the
 * holder itself is reused across entries.
 */
package com.ll.llgame.module.bill.view.holder;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.proto.TradeInfo;
import com.chad.library.a.a.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.databinding.HolderBillConsumeBinding;
import com.ll.llgame.databinding.HolderConsumerItemPayTypeBinding;
import com.ll.llgame.helper.DateFormatter;
import com.ll.llgame.module.bill.view.adapter.data.BillConsumeItem;
import com.ll.llgame.view.widget.decoration.LinearDividerDecoration;
import com.ll.llgame.helper.PriceFormat;
import com.xxlib.utils.StringUtils;
import com.xxlib.utils.log.Logger;

public final class BillConsumeHolder extends BaseViewHolder<BillConsumeItem> {

    private final String TAG = "BillConsumeHolder";

    /**
     * Rows for the nested list, keyed by position; rebuilt from scratch on every bind so a reused
     * holder shows no rows from an earlier entry.
     */
    private SparseArray<AmountItem> amountArray;

    /**
     * Pair of an already formatted label and amount text for one nested row.
     */
    private final class AmountItem {
        public AmountItem(String payType, String amount) {
            this.payType = payType;
            this.amount = amount;
        }

        public final String getPayType() {
            return this.payType;
        }

        public final String getAmount() {
            return this.amount;
        }

        private String payType;
        private String amount;
    }

    /**
     * Binds one AmountItem into the pay-type row layout; the row binding is looked up once for
     * each inflated row.
     */
    private final class PayTypeHolder extends RecyclerView.ViewHolder {
        public PayTypeHolder(View itemView) {
            super(itemView);
            HolderConsumerItemPayTypeBinding bindingValue = HolderConsumerItemPayTypeBinding.bind(itemView);
            this.payAmountBinding = bindingValue;
        }

        public final void bind(AmountItem data) {
            TextView payTypeView = payAmountBinding.tvConsumeItemPayType;
            payTypeView.setText(data.getPayType());

            TextView amountView = payAmountBinding.tvConsumeItemPayAmount;
            amountView.setText(data.getAmount());
        }

        private final HolderConsumerItemPayTypeBinding payAmountBinding;

    }

    /**
     * Inner rather than static, so it reads the holder's current amountArray each time it is
     * asked.
     */
    private final class PayTypeAdapter extends RecyclerView.Adapter<PayTypeHolder> {
        @Override
        public int getItemCount() {
            SparseArray<AmountItem> amountItemValue = amountArray;
            return amountItemValue.size();
        }

        @Override
        public PayTypeHolder onCreateViewHolder(ViewGroup parent, int type) {
            View view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.holder_consumer_item_pay_type, parent, false);
            return new PayTypeHolder(view);
        }

        @Override
        public void onBindViewHolder(PayTypeHolder holder, int position) {
            SparseArray<AmountItem> amountItemValue = amountArray;
            // A lookup by key works as a lookup by position because buildAmountItems stores keys
            // 0, 1, 2 and so on with no gaps.
            AmountItem amountItem = amountItemValue.get(position);
            holder.bind(amountItem);
        }
    }

    private final HolderBillConsumeBinding binding;

    @Override
    public void setData(BillConsumeItem data) {
        super.setData(data);
        bindTradeLog(data.getTradeLog());

        RecyclerView recyclerView = binding.rvMyBillConsumer;
        // A new adapter on each bind makes the nested list reload from the amountArray just
        // rebuilt in bindTradeLog.
        recyclerView.setAdapter(new PayTypeAdapter());
    }

    public BillConsumeHolder(View itemView) {
        super(itemView);
        HolderBillConsumeBinding bindingValue = HolderBillConsumeBinding.bind(itemView);
        binding = bindingValue;

        RecyclerView recyclerView = binding.rvMyBillConsumer;
        // LinearLayoutManager defaults to vertical, so the funding rows stack one under another.
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));

        // Colour 0 is fully transparent in Android's ARGB ints, so the centred divider of height 5
        // shows as a gap between rows. It is added here rather than in setData so that rebinding a
        // reused holder does not stack extra decorations.
        RecyclerView.ItemDecoration recyclerDecoration = new LinearDividerDecoration.Builder(itemView.getContext())
                .setPosition(LinearDividerDecoration.Position.CENTER).
                setColor(0).setHeight(5.0f).build();
        binding.rvMyBillConsumer.addItemDecoration(recyclerDecoration);
    }

    /**
     * Adds a row only for an amount above zero, in a fixed order: voucher, discount, balance,
     * third-party recharge, then the financial amount. index grows only when a row is added, so
     * the keys stay contiguous from 0. Example: voucher 0, discount 2.5, balance 10 and the rest 0
     * give key 0 to the discount row and key 1 to the balance row, for a size of 2.
     */
    private final void buildAmountItems(TradeInfo.TradeLog tradeLog) {

        float voucherAmount = tradeLog.getVoucherAmount();
        float balanceAmount = tradeLog.getBalanceAmount();
        float rechargeThirdAmount = tradeLog.getRechargeThirdAmount();
        float discountAmount = tradeLog.getDiscountAmount();
        float financialAmount = tradeLog.getFinancialAmount();

        Logger.log(TAG, "voucherAmount : " + voucherAmount);
        Logger.log(TAG, "balanceAmount : " + balanceAmount);
        Logger.log(TAG, "rechargeThirdAmount : " + rechargeThirdAmount);
        Logger.log(TAG, "discountAmount : " + discountAmount);
        Logger.log(TAG, "financialAmount : " + financialAmount);

        int index = 0;

        // A new array on each call drops the rows left from the previous trade log bound to this
        // holder.
        amountArray = new SparseArray<AmountItem>();

        if (voucherAmount > 0) {
            SparseArray<AmountItem> amountItemValue = amountArray;
            String payType = mContext.getResources().getString(R.string.voucher_name);
            // Every row formats its amount the same way: the PriceFormat text placed into the
            // reduce-amount string.
            String amount = StringUtils.format(itemView.getContext().getString(R.string.bill_rmb_amount_reduce), PriceFormat.format(voucherAmount));
            amountItemValue.put(index++, new AmountItem(payType, amount));
        }

        if (discountAmount > 0) {
            SparseArray<AmountItem> amountItemValue = amountArray;
            // A fixed literal label, unlike the resource-based labels of the voucher and balance
            // rows.
            String payType = "折扣抵扣";
            String amount = StringUtils.format(itemView.getContext().getString(R.string.bill_rmb_amount_reduce), PriceFormat.format(discountAmount));
            amountItemValue.put(index++, new AmountItem(payType, amount));
        }

        if (balanceAmount > 0) {
            SparseArray<AmountItem> amountItemValue = amountArray;
            String payType = mContext.getResources().getString(R.string.consumer_currency_type);
            String amount = StringUtils.format(itemView.getContext().getString(R.string.bill_rmb_amount_reduce), PriceFormat.format(balanceAmount));
            amountItemValue.put(index++, new AmountItem(payType, amount));
        }

        if (rechargeThirdAmount > 0) {
            SparseArray<AmountItem> amountItemValue = amountArray;
            // This row's label comes from the trade log itself rather than from resources.
            String payType = tradeLog.getRechargePayType();
            String amount = StringUtils.format(itemView.getContext().getString(R.string.bill_rmb_amount_reduce), PriceFormat.format(rechargeThirdAmount));
            amountItemValue.put(index++, new AmountItem(payType, amount));
        }

        if(financialAmount > 0) {
            SparseArray<AmountItem> amountItemValue = amountArray;
            String payType = "拿去玩";
            String amount = StringUtils.format(itemView.getContext().getString(R.string.bill_rmb_amount_reduce), PriceFormat.format(financialAmount));
            amountItemValue.put(index++, new AmountItem(payType, amount));
        }
    }

    /**
     * Builds the nested rows first, then fills the header: the name as given, the total in the
     * same reduce format, and the pay time through DateFormatter.
     */
    private final void bindTradeLog(TradeInfo.TradeLog tradeLog) {
        buildAmountItems(tradeLog);

        String name = tradeLog.getName();
        String amount = StringUtils.format(itemView.getContext().getString(R.string.bill_rmb_amount_reduce), PriceFormat.format(tradeLog.getAmount()));
        // The cast makes the multiplication by 1000 run in long arithmetic; in int, a time of
        // 3,000,000 would give 3,000,000,000, which is past Integer.MAX_VALUE.
        String payTime = DateFormatter.formatChatTime((long)tradeLog.getPayTime() * 1000);

        TextView billField = binding.holderMyBillConsumeName;
        billField.setText(name);

        TextView amountField =  binding.holderMyBillConsumeAmount;
        amountField.setText(amount);

        TextView payTimeField = binding.holderMyBillConsumeTime;
        payTimeField.setText(payTime);

        Logger.log(TAG, "name : " + name);
        Logger.log(TAG, "amount : " + amount);
        Logger.log(TAG, "payTime : " + payTime);
    }
}
