/*
 * Binds one recycle log record into a list row. setData writes the time, state label, game name,
 * account nickname and price, then uses the state to pick a gray or normal color scheme and to
 * decide whether the redemption button shows. The two style methods and stateText are called only
 * from setData, and each reads the same log object. Each call sets every color, icon visibility
 * and button visibility it touches, which matters because the list reuses holders across records.
 * The gray scheme draws the icon in a second image view with a color filter instead of changing
 * the normal icon view.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.data.proto.ImageData;
import com.game.proto.AccountProto;
import com.data.proto.ExchangeLogs.RecycleLog;
import com.common.data.GameInfo;
import com.data.proto.AppInfo;
import com.chad.library.a.a.BaseViewHolder;
import com.veltevio.basic_lib.util.DefaultDrawables;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;
import com.ll.llgame.databinding.HolderSaleRecordItemBinding;
import com.ll.llgame.helper.DateFormatter;
import com.ll.llgame.helper.PriceFormat;
import com.ll.llgame.module.main.model.RecycleRecordData;
import com.ll.llgame.view.widget.PriceTextView;
import com.xxlib.utils.DimenUtils;
import com.xxlib.utils.StringUtils;

public final class RecycleRecordHolder extends BaseViewHolder<RecycleRecordData> {
    /**
     * Built once per holder from the item view and reused by every later setData call, so each
     * bind only rewrites view contents and never looks views up again.
     */
    private final HolderSaleRecordItemBinding binding;

    public RecycleRecordHolder(View itemView) {
        super(itemView);
        HolderSaleRecordItemBinding binding = HolderSaleRecordItemBinding.bind(itemView);
        this.binding = binding;
    }

    @Override
    public void setData(RecycleRecordData data) {
        super.setData(data);
        TextView textView = binding.recordItemOrderTime;
        RecycleLog recycleLog = data.getRecycleLog();
        // The 1000L operand makes the multiplication long arithmetic. A stored value of
        // 1,700,000,000 gives 1,700,000,000,000, where int arithmetic would overflow.
        textView.setText(DateFormatter.formatChatTime(recycleLog.getTime() * 1000L));
        TextView textView2 = binding.recordItemOrderState;
        RecycleLog recycleLog2 = data.getRecycleLog();
        textView2.setText(stateText(recycleLog2.getState()));
        TextView textView3 = binding.recordItemGameName;
        RecycleLog recycleLog3 = data.getRecycleLog();
        GameInfo.SoftInfo softInfo = recycleLog3.getSoftData();
        AppInfo.AppBase base = softInfo.getBase();
        textView3.setText(base.getAppName());
        TextView textView4 = binding.recordItemNickName;
        Object[] objArr = new Object[1];
        RecycleLog recycleLog4 = data.getRecycleLog();
        AccountProto.GameUin uinInfo = recycleLog4.getGameUin();
        objArr[0] = uinInfo.getName();
        // StringUtils.format takes its arguments as an array, so the nickname is wrapped in a
        // one-element array first.
        textView4.setText(StringUtils.format("小号：%s", objArr));
        PriceTextView priceTextView = binding.recordItemPrice;
        // The symbol size of 12 dp is converted to pixels for the current display, and the cast to
        // int drops any fraction.
        priceTextView.setRMBSymbolSize((int) DimenUtils.dpToPx(this.mContext, 12.0f));
        // Both style methods below set the price color again, so this color is replaced before the
        // row is drawn.
        binding.recordItemPrice.setTextColor(getColor(R.color.exchange_color));
        PriceTextView priceTextView2 = binding.recordItemPrice;
        Context context = this.mContext;
        Object[] objArr2 = new Object[1];
        RecycleLog recycleLog5 = data.getRecycleLog();
        objArr2[0] = PriceFormat.format(recycleLog5.getPrice(), 2);
        // The price is formatted with the argument 2 and inserted into a string resource that adds
        // the currency symbol.
        priceTextView2.setText(context.getString(R.string.price_with_rmb_symbol, objArr2));
        RecycleLog recycleLog6 = data.getRecycleLog();
        // Only states 2 and 4 take the gray scheme. Every other value, including 5 and unknown
        // states, takes the normal scheme.
        if (recycleLog6.getState() == 2) {
            RecycleLog recycleLog7 = data.getRecycleLog();
            applyGrayStyle(recycleLog7);
        } else {
            RecycleLog recycleLog8 = data.getRecycleLog();
            if (recycleLog8.getState() == 4) {
                RecycleLog recycleLog9 = data.getRecycleLog();
                applyGrayStyle(recycleLog9);
            } else {
                RecycleLog recycleLog10 = data.getRecycleLog();
                applyNormalStyle(recycleLog10);
            }
        }
        RecycleLog recycleLog11 = data.getRecycleLog();
        // Only state 1 shows the redemption button and registers its click with the adapter. The
        // branch below hides the button and its layout again, so a reused row that last showed a
        // state-1 record does not keep the button.
        if (recycleLog11.getState() == 1) {
            FrameLayout frameLayout = binding.recordItemBtnLayout;
            frameLayout.setVisibility(View.VISIBLE);
            TextView textView5 = binding.recordItemBtnRedemption;
            textView5.setVisibility(View.VISIBLE);
            TextView textView6 = binding.recordItemBtnRedemption;
            addOnClickListener(textView6.getId());
            return;
        }
        FrameLayout frameLayout2 = binding.recordItemBtnLayout;
        frameLayout2.setVisibility(View.GONE);
        TextView textView7 = binding.recordItemBtnRedemption;
        textView7.setVisibility(View.GONE);
    }

    /**
     * Sets the colored text scheme, loads the thumbnail into the normal icon view with a
     * placeholder, and hides the gray icon view. Exactly one of the two icons is visible,
     * whichever scheme the row had before.
     */
    private final void applyNormalStyle(RecycleLog recycleLog) {
        TextView textView = binding.recordItemOrderTime;
        Context context = this.mContext;
        textView.setTextColor(context.getResources().getColor(R.color.font_gray_999));
        TextView textView2 = binding.recordItemOrderState;
        Context context2 = this.mContext;
        textView2.setTextColor(context2.getResources().getColor(R.color.exchange_color));
        TextView textView3 = binding.recordItemGameName;
        Context context3 = this.mContext;
        textView3.setTextColor(context3.getResources().getColor(R.color.common_black));
        TextView textView4 = binding.recordItemNickName;
        Context context4 = this.mContext;
        textView4.setTextColor(context4.getResources().getColor(R.color.font_gray_999));
        PriceTextView priceTextView = binding.recordItemPrice;
        Context context5 = this.mContext;
        priceTextView.setTextColor(context5.getResources().getColor(R.color.exchange_color));
        CommonImageView commonImageView = binding.recordItemIcon;
        GameInfo.SoftInfo softInfo = recycleLog.getSoftData();
        AppInfo.AppBase base = softInfo.getBase();
        ImageData.Thumbnail thumbnail = base.getThumbnail();
        commonImageView.setImage(thumbnail.getUrl(), DefaultDrawables.getPlaceholder());
        CommonImageView commonImageView2 = binding.recordItemIcon;
        commonImageView2.setVisibility(View.VISIBLE);
        CommonImageView commonImageView3 = binding.recordItemGrayIcon;
        commonImageView3.setVisibility(View.GONE);
    }

    /**
     * Mirrors applyNormalStyle with gray text colors. It loads the thumbnail into the separate
     * gray icon view and shows that view in place of the normal one.
     */
    private final void applyGrayStyle(RecycleLog recycleLog) {
        TextView textView = binding.recordItemOrderTime;
        Context context = this.mContext;
        textView.setTextColor(context.getResources().getColor(R.color.font_gray_999));
        TextView textView2 = binding.recordItemOrderState;
        Context context2 = this.mContext;
        textView2.setTextColor(context2.getResources().getColor(R.color.font_gray_999));
        TextView textView3 = binding.recordItemGameName;
        Context context3 = this.mContext;
        textView3.setTextColor(context3.getResources().getColor(R.color.font_gray_666));
        TextView textView4 = binding.recordItemNickName;
        Context context4 = this.mContext;
        textView4.setTextColor(context4.getResources().getColor(R.color.font_gray_999));
        PriceTextView priceTextView = binding.recordItemPrice;
        Context context5 = this.mContext;
        priceTextView.setTextColor(context5.getResources().getColor(R.color.font_gray_999));
        CommonImageView commonImageView = binding.recordItemGrayIcon;
        GameInfo.SoftInfo softInfo = recycleLog.getSoftData();
        AppInfo.AppBase base = softInfo.getBase();
        ImageData.Thumbnail thumbnail = base.getThumbnail();
        commonImageView.setImage(thumbnail.getUrl(), DefaultDrawables.getPlaceholder());
        // Grayscale matrix for the icon of failed or redeemed records
        ColorMatrix colorMatrix = new ColorMatrix(new float[]{0.213f, 0.715f, 0.072f, 0.2f, 0.0f, 0.213f, 0.715f, 0.072f, 0.2f, 0.0f, 0.213f, 0.715f, 0.072f, 0.2f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
        ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
        CommonImageView commonImageView2 = binding.recordItemGrayIcon;
        // The filter is set only on the gray view, so the normal icon view never carries a filter
        // and does not need one cleared when a row switches back.
        commonImageView2.setColorFilter((ColorFilter) colorMatrixColorFilter);
        CommonImageView commonImageView3 = binding.recordItemIcon;
        commonImageView3.setVisibility(View.GONE);
        CommonImageView commonImageView4 = binding.recordItemGrayIcon;
        commonImageView4.setVisibility(View.VISIBLE);
    }

    /**
     * Maps the state code to a label. States 1, 3 and 6 share one label, 4 and 5 share another, 2
     * has its own, and any other value, including 0, gets the unknown label.
     */
    private final String stateText(int i) {
        String str = "未知";
        switch (i) {
            case 1:
            case 3:
            case 6:
                return "回收成功";
            case 2:
                return "回收失败";
            case 4:
            case 5:
                return "已赎回";
            default:
                return str;
        }
    }
}
