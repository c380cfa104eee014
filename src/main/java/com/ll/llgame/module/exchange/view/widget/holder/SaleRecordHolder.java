/*
 * Binds one sale log record into a list row and keeps it correct when the row is reused for
 * another record. setData writes the fixed fields first. Then applyState resets the state label,
 * icon alpha and buttons, stores the state, and dispatches to one per-state method that sets the
 * label, colors and buttons and starts an icon load. The bitmap arrives later through a listener,
 * and applyIcon passes it through WatermarkSelector with the game's type, then grays and dims it
 * for states 4 to 6 based on the stored state. The counter-offer block runs last and shows or
 * hides its text, arrow and divider together.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.data.proto.ExchangeLogs.SaleLog;
import com.chad.library.a.a.BaseViewHolder;
import com.veltevio.basic_lib.util.DefaultDrawables;
import com.veltevio.basic_lib.util.glide.BitmapLoadListener;
import com.veltevio.basic_lib.util.glide.ImageLoader;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;
import com.ll.llgame.helper.DateFormatter;
import com.ll.llgame.helper.PriceFormat;
import com.ll.llgame.helper.WatermarkSelector;
import com.ll.llgame.module.exchange.model.ExchangeRecordData;
import com.ll.llgame.view.widget.PriceTextView;
import com.xxlib.utils.DimenUtils;
import com.xxlib.utils.StringUtils;
import com.xxlib.utils.image.BitmapUtils;

public class SaleRecordHolder extends BaseViewHolder<ExchangeRecordData> {


    private TextView orderTimeView;
    private TextView orderStateView;
    private CommonImageView iconView;
    private TextView gameNameView;
    private TextView nickNameView;
    private PriceTextView priceView;
    private TextView remarkView;
    private TextView cancelBtn;
    private TextView changePriceBtn;
    private FrameLayout btnLayout;
    private TextView counterOfferText;
    private ImageView counterOfferNext;
    private View dividerView;

    /**
     * Written by applyState before any icon load starts, and read later by applyIcon when the
     * bitmap arrives, so the graying follows the record that is bound now.
     */
    private int currentState = 0;

    public SaleRecordHolder(View itemView) {
        super(itemView);
        orderTimeView = itemView.findViewById(R.id.record_item_order_time);
        orderStateView = itemView.findViewById(R.id.record_item_order_state);
        iconView = itemView.findViewById(R.id.record_item_icon);
        gameNameView = itemView.findViewById(R.id.record_item_game_name);
        nickNameView = itemView.findViewById(R.id.record_item_nick_name);
        priceView = itemView.findViewById(R.id.record_item_price);
        remarkView = itemView.findViewById(R.id.record_item_tv_remark);
        cancelBtn = itemView.findViewById(R.id.record_item_btn_cancel);
        changePriceBtn = itemView.findViewById(R.id.record_item_btn_change_price);
        btnLayout = itemView.findViewById(R.id.record_item_btn_layout);
        dividerView = itemView.findViewById(R.id.record_item_divider);
        counterOfferText = itemView.findViewById(R.id.record_item_counter_offer_text);
        counterOfferNext = itemView.findViewById(R.id.record_item_counter_offer_next);
    }

    @Override
    public void setData(ExchangeRecordData showBean) {
        super.setData(showBean);
        // Without a sale log the method returns before touching any row view, so nothing below
        // runs on a record that lacks one.
        if (showBean.getSaleLog() == null) {
            return;
        }
        SaleLog saleLog = showBean.getSaleLog();
        // The cast to long comes before the multiplication. A time of 1,700,000,000 becomes
        // 1,700,000,000,000 instead of overflowing int arithmetic.
        orderTimeView.setText(DateFormatter.formatChatTime(((long) saleLog.getTime()) * 1000));
        gameNameView.setText(saleLog.getSaleItem().getSoftData().getBase().getAppName());
        // StringUtils.format takes an argument array, so the server name is passed in a
        // one-element array.
        nickNameView.setText(StringUtils.format("区服：%s", new Object[]{saleLog.getSaleItem().getServerName()}));
        priceView.setRMBSymbolSize((int) DimenUtils.dpToPx(mContext, 12));
        priceView.setTextColor(getColor(R.color.exchange_color));
        priceView.setText(mContext.getString(R.string.price_with_rmb_symbol,
                PriceFormat.format(saleLog.getSaleItem().getPrice(), 2)));
        // An empty or absent remark hides the remark view. Otherwise the view is shown again,
        // since a reused row may have hidden it.
        if (!TextUtils.isEmpty(saleLog.getSaleItem().getRemark())) {
            remarkView.setVisibility(View.VISIBLE);
            remarkView.setText(saleLog.getSaleItem().getRemark());
        } else {
            remarkView.setVisibility(View.GONE);
        }
        // The placeholder is set before applyState starts the new load, so a reused row never
        // shows the previous record's icon while the new bitmap is loading.
        iconView.setImageDrawable(DefaultDrawables.getPlaceholder());
        applyState(saleLog);

        // The counter-offer views show only when a counter offer is present and its count is above
        // zero. A count of 0 hides them just as a missing offer does.
        if (showBean.getSaleLog().getSaleItem().hasCounterOffer() &&
                showBean.getSaleLog().getSaleItem().getCounterOffer().getCount() > 0) {
            setCounterOfferVisibility(View.VISIBLE);
            String offerString;
            // The displayed count is capped: 150 shows as 99+, and 7 shows as 7.
            if (showBean.getSaleLog().getSaleItem().getCounterOffer().getCount() > 99) {
                offerString = "99+";
            } else {
                offerString = String.valueOf(showBean.getSaleLog().getSaleItem().getCounterOffer().getCount());
            }
            // The count goes into a string resource that is parsed as HTML, so markup in that
            // resource is rendered as styled text.
            counterOfferText.setText(StringUtils.fromHtml(mContext.getString(R.string.counter_offer_count, offerString)));
            addOnClickListener(counterOfferText.getId());
            // Both the count text and the arrow next to it report clicks to the adapter.
            addOnClickListener(R.id.record_item_counter_offer_next);
        } else {
            setCounterOfferVisibility(View.GONE);
        }
    }

    /**
     * The button layout and both buttons always change visibility together.
     */
    private void setButtonsVisibility(int visibility) {
        btnLayout.setVisibility(visibility);
        cancelBtn.setVisibility(visibility);
        changePriceBtn.setVisibility(visibility);
    }

    /**
     * The divider is shown or hidden together with the counter-offer text and arrow.
     */
    private void setCounterOfferVisibility(int visibility) {
        counterOfferText.setVisibility(visibility);
        counterOfferNext.setVisibility(visibility);
        dividerView.setVisibility(visibility);
    }

    private void loadIcon(final String url) {
        // The record bound when the load starts is captured here. The listener compares it by
        // identity with mData to detect that the row has since been rebound.
        final ExchangeRecordData record = mData;
        ImageLoader.getInstance().loadBitmap(url, new BitmapLoadListener() {
            @Override
            public void onFinish(Bitmap bitmap) {
                // A failed load leaves the placeholder in place, and so does one that comes after
                // the row took another record.
                if (null == bitmap || record != mData) {
                    return;
                }
                applyIcon(bitmap);
            }
        });
    }

    private void applyIcon(Bitmap iconBitmap) {
        // The watermark step runs first, so in states 4 to 6 the gray conversion applies to the
        // watermarked bitmap.
        Bitmap sourceBitmap = WatermarkSelector.applyWatermarkForType(mData.getSaleLog().getSaleItem().getSoftData().getType(), iconBitmap);
        // States 4 to 6 show a grayed, dimmed icon
        if (currentState == 4 ||
                currentState == 5 ||
                currentState == 6) {
            sourceBitmap = BitmapUtils.toGray(sourceBitmap);
            // The dimming is undone only by applyState resetting the alpha to 1 on the next bind.
            iconView.setAlpha(0.8f);
        }
        iconView.setImageBitmap(sourceBitmap);
    }

    /**
     * Used for any state outside 1 to 6. It hides the state label and leaves colors as they were,
     * while applyState has already hidden the buttons.
     */
    private void setStateNone(SaleLog saleLog) {
        orderStateView.setText(getString(R.string.sale_item_state_none));
        orderStateView.setVisibility(View.GONE);
        loadIcon(saleLog.getSaleItem().getSoftData().getBase().getThumbnail().getUrl());
    }

    private void setStateFinish(SaleLog saleLog) {
        orderStateView.setText(getString(R.string.sale_item_state_finish));
        orderStateView.setTextColor(getColor(R.color.exchange_color));
        priceView.setTextColor(getColor(R.color.exchange_color));
        gameNameView.setTextColor(getColor(R.color.common_black));
        setButtonsVisibility(View.GONE);
        loadIcon(saleLog.getSaleItem().getSoftData().getBase().getThumbnail().getUrl());
    }

    /**
     * Shows the cancel and change-price buttons and registers their clicks. setStateReviewing does
     * the same and differs only in the label text.
     */
    private void setStateOnSale(SaleLog saleLog) {
        orderStateView.setText(getString(R.string.sale_item_state_on_sale));
        setButtonsVisibility(View.VISIBLE);
        orderStateView.setTextColor(getColor(R.color.exchange_record_blue));
        priceView.setTextColor(getColor(R.color.exchange_color));
        gameNameView.setTextColor(getColor(R.color.common_black));
        loadIcon(saleLog.getSaleItem().getSoftData().getBase().getThumbnail().getUrl());
        addOnClickListener(cancelBtn.getId());
        addOnClickListener(changePriceBtn.getId());
    }

    private void setStateReviewing(SaleLog saleLog) {
        orderStateView.setText(getString(R.string.sale_item_state_reviewing));
        setButtonsVisibility(View.VISIBLE);
        orderStateView.setTextColor(getColor(R.color.exchange_record_blue));
        priceView.setTextColor(getColor(R.color.exchange_color));
        gameNameView.setTextColor(getColor(R.color.common_black));
        loadIcon(saleLog.getSaleItem().getSoftData().getBase().getThumbnail().getUrl());
        addOnClickListener(cancelBtn.getId());
        addOnClickListener(changePriceBtn.getId());
    }

    /**
     * States 4, 5 and 6 use gray text colors. applyIcon also grays and dims their icon, and none
     * of them shows the buttons.
     */
    private void setStateNoPass(SaleLog saleLog) {
        orderStateView.setText(getString(R.string.sale_item_state_no_pass));
        orderStateView.setTextColor(getColor(R.color.font_gray_999));
        priceView.setTextColor(getColor(R.color.font_gray_999));
        gameNameView.setTextColor(getColor(R.color.font_gray_666));
        setButtonsVisibility(View.GONE);
        loadIcon(saleLog.getSaleItem().getSoftData().getBase().getThumbnail().getUrl());
    }

    private void setStateOff(SaleLog saleLog) {
        orderStateView.setText(getString(R.string.sale_item_state_off));
        orderStateView.setTextColor(getColor(R.color.font_gray_999));
        priceView.setTextColor(getColor(R.color.font_gray_999));
        gameNameView.setTextColor(getColor(R.color.font_gray_999));
        setButtonsVisibility(View.GONE);
        loadIcon(saleLog.getSaleItem().getSoftData().getBase().getThumbnail().getUrl());
    }

    private void setStateNotOnShelf(SaleLog saleLog) {
        orderStateView.setText(getString(R.string.sale_item_not_on_shelf));
        orderStateView.setTextColor(getColor(R.color.font_gray_999));
        priceView.setTextColor(getColor(R.color.font_gray_999));
        gameNameView.setTextColor(getColor(R.color.font_gray_999));
        setButtonsVisibility(View.GONE);
        loadIcon(saleLog.getSaleItem().getSoftData().getBase().getThumbnail().getUrl());
    }

    private void applyState(SaleLog saleLog) {
        // The state is stored before the per-state method calls loadIcon, so applyIcon already
        // sees it even if the listener runs before loadIcon returns.
        currentState = saleLog.getState();
        // A reused row drops the hidden label, the dimmed icon and the buttons of its last record.
        orderStateView.setVisibility(View.VISIBLE);
        iconView.setAlpha(1f);
        setButtonsVisibility(View.GONE);
        // States 1 to 6 each have their own method, and any other value falls to setStateNone.
        switch (saleLog.getState()) {
            case 1: {
                setStateFinish(saleLog);
                break;
            }
            case 2: {
                setStateOnSale(saleLog);
                break;
            }
            case 3: {
                setStateReviewing(saleLog);
                break;
            }
            case 4: {
                setStateNoPass(saleLog);
                break;
            }
            case 5: {
                setStateOff(saleLog);
                break;
            }
            case 6: {
                setStateNotOnShelf(saleLog);
                break;
            }
            default: {
                setStateNone(saleLog);
                break;
            }
        }
    }
}
