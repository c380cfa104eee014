/*
 * Binds one game account in the sell list to a row showing its name, consumed amount and a sell
 * button. Tapping the button posts a SaleAccountEvent that carries the soft data and game account
 * of the item bound at tap time. Accounts that cannot be sold get a grey outline and a button that
 * takes no clicks. Each bind checks the neighbouring entries in the adapter's data, so that
 * children under a SaleAccountItem header form one card: extra top space after a header, and a
 * rounded bottom on the last child before the next header or the list end.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.a.a.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.helper.PriceFormat;
import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.module.exchange.model.SaleAccountChildItem;
import com.ll.llgame.module.exchange.model.SaleAccountItem;
import com.xxlib.utils.AppContext;
import com.xxlib.utils.DimenUtils;
import com.xxlib.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 单个账号出售holder
 */
public final class SaleAccountChildHolder extends BaseViewHolder<SaleAccountChildItem> {
    private final TextView nameText;
    private final TextView consumeText;
    private final TextView sellButton;

    public SaleAccountChildHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.child_name);
        this.nameText = (TextView) findViewById;
        findViewById = itemView.findViewById(R.id.child_consume);
        this.consumeText = (TextView) findViewById;
        findViewById = itemView.findViewById(R.id.child_sell_btn);
        this.sellButton = (TextView) findViewById;
    }

    /**
     * Reads mData when called, so the click handlers use that field's value at tap time.
     */
    public static final SaleAccountChildItem item(SaleAccountChildHolder saleAccountChildHolder) {
        return saleAccountChildHolder.mData;
    }

    @Override
    public void setData(final SaleAccountChildItem item) {
        super.setData(item);
        this.nameText.setText(item.getGameUin().getName());
        // The consumed amount goes through PriceFormat with 2, and the result is rendered as
        // HTML-styled text from the string resource.
        this.consumeText.setText(StringUtils
                .fromHtml(AppContext.getContext().getString(R.string.account_for_sale_game_uin_consume,
                        PriceFormat.format(item.getGameUin().getConsumeAmount(), 2))));
        // Both fields of the event are read through item(...) when the tap happens, not taken from
        // the parameter.
        this.sellButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EventBus eventBus = EventBus.getDefault();
                CommonEvents.SaleAccountEvent saleAccountEvent = new CommonEvents.SaleAccountEvent();
                SaleAccountChildItem item = SaleAccountChildHolder.item(SaleAccountChildHolder.this);
                saleAccountEvent.setSoftData(item.getSoftData());
                item = SaleAccountChildHolder.item(SaleAccountChildHolder.this);
                saleAccountEvent.setGameUin(item.getGameUin());
                eventBus.post(saleAccountEvent);
            }
        });
        // canSell decides both the style and whether the button takes clicks.
        if (item.canSell()) {
            this.sellButton.setBackgroundResource(R.drawable.selector_sale_btn);
            this.sellButton.setTextColor(getColor(R.color.primary_color));
            this.sellButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    EventBus eventBus = EventBus.getDefault();
                    CommonEvents.SaleAccountEvent saleAccountEvent = new CommonEvents.SaleAccountEvent();
                    SaleAccountChildItem item = SaleAccountChildHolder.item(SaleAccountChildHolder.this);
                    saleAccountEvent.setSoftData(item.getSoftData());
                    item = SaleAccountChildHolder.item(SaleAccountChildHolder.this);
                    saleAccountEvent.setGameUin(item.getGameUin());
                    eventBus.post(saleAccountEvent);
                }
            });
        } else {
            this.sellButton.setBackgroundResource(R.drawable.bg_common_stroke_ccc_round_btn);
            this.sellButton.setTextColor(getColor(R.color.font_gray_999));
            // This must follow the setOnClickListener call above, which makes the view clickable.
            // A later bind of a sellable item makes the button clickable again.
            this.sellButton.setClickable(false);
        }
        int position = getAdapterPosition();
        int previousPosition = position - 1;
        int nextPosition = position + 1;
        int topPadding = 0;
        int bottomPadding = DimenUtils.dpToPx(this.mContext, 15.0f);
        // White is set first so that a reused row loses any rounded bottom from an earlier bind.
        this.itemView.setBackgroundResource(android.R.color.white);
        // Top padding is 8 dp only when the row above is a header. Otherwise it stays 0.
        if (previousPosition >= 0) {
            if (this.mAdapter.getData().get(previousPosition) instanceof SaleAccountItem) {
                topPadding = DimenUtils.dpToPx(this.mContext, 8.0f);
            }
        }
        // nextPosition + 1 <= size holds exactly when a next row exists. Example with [Header,
        // Child, Child]: the child at 1 gets top 8 dp and bottom 15 dp on white. The child at 2 is
        // last, so it gets bottom 12 dp with a rounded background.
        if (nextPosition + 1 <= this.mAdapter.getData().size()) {
            if (this.mAdapter.getData().get(nextPosition) instanceof SaleAccountItem) {
                bottomPadding = DimenUtils.dpToPx(this.mContext, 12.0f);
                this.itemView.setBackgroundResource(R.drawable.bg_bottom_radius_card);
            }
        } else {
            bottomPadding = DimenUtils.dpToPx(this.mContext, 12.0f);
            this.itemView.setBackgroundResource(R.drawable.bg_bottom_radius_card);
        }
        View itemView = this.itemView;
        int paddingLeft = itemView.getPaddingLeft();
        // Left and right padding from the layout are kept; only the top and bottom change.
        itemView.setPadding(paddingLeft, topPadding, itemView.getPaddingRight(), bottomPadding);
    }
}
