/*
 * Binds one game account in the recycle list to a row showing its name, recharge amount, recycle
 * value and a recycle button. Tapping the button reports an analytics event and posts a
 * RecycleAccountEvent that carries the item bound at tap time. Each bind also checks the
 * neighbouring entries in the adapter's data, so that children under a RecycleAccountGroup form
 * one card. A child right after a group header gets extra top space. The last child before the
 * next group, or at the end of the list, gets a rounded bottom.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.a.a.BaseViewHolder;
import com.veltevio.analytics.core.Analytics;
import com.game.proto.AccountProto;
import com.ll.llgame.R;
import com.ll.llgame.helper.PriceFormat;
import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.module.exchange.model.RecycleAccountGroup;
import com.ll.llgame.module.exchange.model.RecycleAccountItem;
import com.xxlib.utils.AppContext;
import com.xxlib.utils.DimenUtils;
import com.xxlib.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 回收单个小号软件holder
 */

public final class ChildRecycleHolder extends BaseViewHolder<RecycleAccountItem> {
    private final TextView nameText;
    private final TextView rechargeText;
    private final TextView gainText;
    private final TextView actionButton;

    public ChildRecycleHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.child_recycle_name);
        this.nameText = (TextView) findViewById;
        findViewById = itemView.findViewById(R.id.child_recycle_recharge_money);
        this.rechargeText = (TextView) findViewById;
        findViewById = itemView.findViewById(R.id.child_recycle_gain_money);
        this.gainText = (TextView) findViewById;
        findViewById = itemView.findViewById(R.id.child_recycle_btn);
        this.actionButton = (TextView) findViewById;
    }

    /**
     * Reads mData when called, so the click handler uses that field's value at tap time, not the
     * parameter captured in setData().
     */
    public static final RecycleAccountItem item(ChildRecycleHolder childRecycleHolder) {
        return childRecycleHolder.mData;
    }

    @Override
    public void setData(final RecycleAccountItem item) {
        super.setData(item);
        this.nameText.setText(item.getAccountGameUin().getName());
        final TextView textView = this.rechargeText;
        Context context = AppContext.getContext();
        AccountProto.GameUin gameUin = item.getAccountGameUin();
        // The recharge amount goes through PriceFormat with 2 as its second argument, and the
        // result fills the recharge string resource.
        String string = context.getString(R.string.account_for_recycle_game_uin_recharge,
                PriceFormat.format(gameUin.getRechargeAmount(), 2));
        String format = String.format(string);
        textView.setText(format);
        this.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The analytics names come from the item captured at bind time, while the posted
                // event reads the holder's current data.
                Analytics.getInstance().newEvent().put("appName", item.getAppName()).put("pkgName", item.getPkgName()).report(202198);
                EventBus eventBus = EventBus.getDefault();
                // 回收点击事件
                CommonEvents.RecycleAccountEvent event = new CommonEvents.RecycleAccountEvent();
                event.setItem(item(ChildRecycleHolder.this));
                eventBus.post(event);
            }
        });
        AccountProto.GameUin accountGameUin = item.getAccountGameUin();
        // A recyclable account shows its recycle amount as HTML-styled text with a red button. Any
        // other account shows its recycle description with a grey, disabled-looking button.
        if (accountGameUin.getRecyclable()) {
            this.gainText.setText(StringUtils.fromHtml(AppContext.getContext().getString(R.string.account_for_recycle_game_uin_gain,
                    PriceFormat.format(item.getAccountGameUin().getRecycleAmount(), 2))));
            this.actionButton.setTextColor(AppContext.getContext().getResources().getColor(R.color.common_red));
            this.actionButton.setBackground(AppContext.getContext().getResources().getDrawable(R.drawable.selector_sale_btn));
        } else {
            this.gainText.setText(item.getAccountGameUin().getRecycleDesc());
            this.actionButton.setTextColor(AppContext.getContext().getResources().getColor(R.color.basic_font_gray_999));
            this.actionButton.setBackground(AppContext.getContext().getResources().getDrawable(R.drawable.selector_sale_disable_btn));
            // This must follow the setOnClickListener call above, which makes the view clickable.
            // A later bind of a recyclable item makes the button clickable again through
            // setOnClickListener.
            this.actionButton.setClickable(false);
        }
        int position = getAdapterPosition();
        int previousPosition = position - 1;
        int nextPosition = position + 1;
        int bottomPadding = DimenUtils.dpToPx(this.mContext, 15.0f);
        // Resetting to white first clears a rounded background left over from an earlier bind of
        // this reused view.
        this.itemView.setBackgroundResource(android.R.color.white);
        // Example with data [Group, Child, Child, Group, Child]. The child at 1 gets top 8 dp and
        // bottom 15 dp on white. The child at 2 gets top 0 and bottom 12 dp, rounded, because a
        // group follows. The child at 4 gets top 8 dp and bottom 12 dp, rounded, because it is
        // last.
        int topPadding = previousPosition >= 0
                ? this.mAdapter.getData().get(previousPosition) instanceof RecycleAccountGroup ? DimenUtils.dpToPx(this.mContext, 8.0f) : 0
                : 0;
        if (nextPosition >= this.mAdapter.getData().size()) {
            bottomPadding = DimenUtils.dpToPx(this.mContext, 12.0f);
            this.itemView.setBackgroundResource(R.drawable.bg_bottom_radius_card);
        } else if (this.mAdapter.getData().get(nextPosition) instanceof RecycleAccountGroup) {
            bottomPadding = DimenUtils.dpToPx(this.mContext, 12.0f);
            this.itemView.setBackgroundResource(R.drawable.bg_bottom_radius_card);
        }
        View itemView = this.itemView;
        int paddingLeft = itemView.getPaddingLeft();
        // Left and right padding from the layout are kept; only the top and bottom change.
        itemView.setPadding(paddingLeft, topPadding, itemView.getPaddingRight(), bottomPadding);
    }
}
