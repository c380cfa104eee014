/*
 * Renders one card-type voucher and opens its detail page on tap. setData first restores the
 * default look with resetViews. updateStatus then greys the row and shows a stamp, depending on
 * the item status and the remaining amount. Finally the name, expiry date, whole-number face
 * value, remaining amount and supported games are written into the views. The remaining amount is
 * face value minus used money, read from mData rather than from the data argument.
 */
package com.ll.llgame.module.voucher.view.adapter.holder;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.a.a.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.init.PageJumper;
import com.ll.llgame.helper.DateFormatter;
import com.ll.llgame.module.voucher.view.adapter.data.VoucherItem;
import com.game.proto.VoucherProto;
import com.xxlib.utils.DimenUtils;
import com.ll.llgame.helper.PriceFormat;

import java.util.List;

/**
 * 国币卡Item
 */

public class GuobiCardHolder extends BaseViewHolder<VoucherItem> {
    /**
     * Top area; its enabled flag is cleared by every updateStatus branch except statuses 6, 8 and
     * 9 with money left.
     */
    private RelativeLayout layoutTop;

    private ImageView logoView;
    private TextView nameView;
    private TextView expiryView;
    private TextView moneyView;
    private TextView keyRemainView;
    private TextView valueRemainView;
    private TextView fixedGameView;
    private ImageView statusView;
    /**
     * Holds the remaining-amount texts; its left margin is 0 normally and 66dp while a status
     * stamp is shown.
     */
    private LinearLayout remainLayout;

    public GuobiCardHolder(View itemView) {
        super(itemView);

        layoutTop = (RelativeLayout) itemView.findViewById(R.id.layout_top);
        logoView = (ImageView) itemView.findViewById(R.id.iv_logo);
        nameView = (TextView) itemView.findViewById(R.id.tv_name);
        expiryView = (TextView) itemView.findViewById(R.id.tv_expiry_time);
        moneyView = (TextView) itemView.findViewById(R.id.tv_money);
        keyRemainView = (TextView) itemView.findViewById(R.id.tv_key_remain_money);
        valueRemainView = (TextView) itemView.findViewById(R.id.tv_value_remain_money);
        fixedGameView = (TextView) itemView.findViewById(R.id.tv_fixed_game);
        statusView = (ImageView) itemView.findViewById(R.id.iv_guobi_card_status);
        remainLayout = (LinearLayout) itemView.findViewById(R.id.layout_remain_money);

        // The click opens the detail page for mData, whichever item is bound when the click happens.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageJumper.openVoucherDetail(mData);
            }
        });
    }

    @Override
    public void setData(VoucherItem data) {
        super.setData(data);

        // resetViews must run before updateStatus: holders are reused and updateStatus changes
        // views only in some branches, so a row bound after a used-up or expired card would
        // otherwise keep its grey look, stamp and margin.
        resetViews();
        updateStatus(data);

        String name = data.getVoucher().getName();
        String expiryFormat = "有效期至%s";
        // End time is multiplied by 1000, so it is converted from seconds to milliseconds before
        // the date is formatted.
        String expiryTimeStr = DateFormatter.formatDateSmart(data.getVoucher().getEndTime() * 1000L);
        String expiry = String.format(expiryFormat, expiryTimeStr);

        String infoFormat = "面值：%s元";
        // The face value is cast to int, which drops any fraction: 99.9 shows as "面值：99元".
        String moneyStr = String.format(infoFormat, (int) data.getVoucher().getMoney());

        CharSequence remainMoneyStr = PriceFormat.format(mData.getVoucher().getMoney() - mData.getVoucher().getUsedMoney());
        SpannableString remainMoneySp = new SpannableString(remainMoneyStr);
        // Only strings longer than two characters get the span, which sets their last two
        // characters to 15sp. A five-character string is resized over indices 3 to 5, while a
        // string of two or fewer characters keeps one size.
        if (remainMoneySp.length() > 2) {
            remainMoneySp.setSpan(new AbsoluteSizeSpan((int) DimenUtils.spToPx(mContext.getResources(), 15)),
                    remainMoneySp.length() - 2, remainMoneySp.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        StringBuilder gamesStr = new StringBuilder();
        List<VoucherProto.SupportGame> games = data.getVoucher().getSupportGamesList();
        // An empty game list gives "暂无适用游戏" and the loop adds nothing; otherwise each name is
        // followed by a space, so games A and B give "适用于A B " with a trailing space.
        if (games.size() > 0) {
            gamesStr.append("适用于");
        } else {
            gamesStr.append("暂无适用游戏");
        }
        for (int i = 0; i < games.size(); ++i) {
            gamesStr.append(games.get(i).getGameName());
            gamesStr.append(" ");
        }

        nameView.setText(name);
        expiryView.setText(expiry);
        moneyView.setText(moneyStr);
        fixedGameView.setText(gamesStr.toString());
        valueRemainView.setText(remainMoneySp);
    }

    /**
     * Restores the enabled, coloured, unstamped look with a zero left margin, which is the state
     * updateStatus starts from.
     */
    private void resetViews() {
        layoutTop.setEnabled(true);
        logoView.setImageResource(R.drawable.icon_guobi_card_logo);
        keyRemainView.setTextColor(mContext.getResources().getColor(R.color.font_gray_666));
        valueRemainView.setTextColor(mContext.getResources().getColor(R.color.common_black));
        statusView.setVisibility(View.GONE);
        ((RelativeLayout.LayoutParams) remainLayout.getLayoutParams()).leftMargin = 0;
    }

    /**
     * Statuses 6, 8 and 9 change the look only when the remaining amount is 0 or less, and then
     * show the used-up stamp and grey logo. Status 7 always shows the expired stamp. Any other
     * status greys the texts and logo and disables the top area, but shows no stamp and keeps the
     * margin at 0.
     */
    private void updateStatus(VoucherItem data) {
        int status = VoucherItem.getStatus(data);
        switch (status) {
            case 6:
            case 8:
            case 9: {
                // Remaining amount as a float: face value 100 with 100 used gives 0, which counts
                // as used up, while 100 with 40 used gives 60 and leaves the reset look.
                float remain = mData.getVoucher().getMoney() - mData.getVoucher().getUsedMoney();
                if (remain <= 0) {
                    layoutTop.setEnabled(false);
                    ((RelativeLayout.LayoutParams) remainLayout.getLayoutParams()).leftMargin
                            = (int) DimenUtils.dpToPx(mContext, 66);
                    keyRemainView.setTextColor(mContext.getResources().getColor(R.color.font_gray_999));
                    valueRemainView.setTextColor(mContext.getResources().getColor(R.color.font_gray_999));
                    statusView.setVisibility(View.VISIBLE);
                    statusView.setImageResource(R.drawable.icon_voucher_has_used_up);
                    logoView.setImageResource(R.drawable.icon_guobi_card_logo_gray);
                }
            }
            break;
            case 7: {
                layoutTop.setEnabled(false);
                ((RelativeLayout.LayoutParams) remainLayout.getLayoutParams()).leftMargin
                        = (int) DimenUtils.dpToPx(mContext, 66);
                keyRemainView.setTextColor(mContext.getResources().getColor(R.color.font_gray_999));
                valueRemainView.setTextColor(mContext.getResources().getColor(R.color.font_gray_999));
                statusView.setVisibility(View.VISIBLE);
                statusView.setImageResource(R.drawable.icon_voucher_has_expiry);
                logoView.setImageResource(R.drawable.icon_guobi_card_logo_gray);
            }
            break;
            default: {
                layoutTop.setEnabled(false);
                keyRemainView.setTextColor(mContext.getResources().getColor(R.color.font_gray_999));
                valueRemainView.setTextColor(mContext.getResources().getColor(R.color.font_gray_999));
                logoView.setImageResource(R.drawable.icon_guobi_card_logo_gray);
            }
            break;
        }
    }
}
