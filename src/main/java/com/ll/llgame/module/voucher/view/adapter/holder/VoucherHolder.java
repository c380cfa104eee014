/*
 * Binds one voucher to a view-binding layout and handles two kinds of tap. setData first calls
 * resetViews, then applyButtonState picks colours, button text and stamp from the item status.
 * Only after that does it fill in the title, face value, order threshold, validity text, supported
 * games and the remaining-time hint. A tap on the root layout reports an analytics event and opens
 * the voucher detail page, while the action button hands the item to VoucherManager. Several
 * helpers read mData instead of the data argument.
 */
package com.ll.llgame.module.voucher.view.adapter.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.a.a.BaseViewHolder;
import com.veltevio.analytics.core.Analytics;
import com.ll.llgame.R;
import com.ll.llgame.init.PageJumper;
import com.ll.llgame.databinding.VoucherHolderBinding;
import com.ll.llgame.helper.DateFormatter;
import com.ll.llgame.module.voucher.manager.VoucherManager;
import com.ll.llgame.module.voucher.view.adapter.data.VoucherItem;
import com.game.proto.VoucherProto;
import com.xxlib.utils.DimenUtils;
import com.xxlib.utils.ServerTime;
import com.xxlib.utils.log.Logger;

import java.util.List;

/**
 * 代金券Item
 */

public class VoucherHolder extends BaseViewHolder<VoucherItem> implements View.OnClickListener {
    /**
     * View binding for the voucher_holder layout; every view access goes through it.
     */
    protected VoucherHolderBinding binding;
    public VoucherHolder(View itemView) {
        super(itemView);

        binding = VoucherHolderBinding.bind(itemView);
        addOnClickListener(R.id.action_button);
        // Root taps go to this class's onClick, which routes them to openVoucherTarget.
        binding.rootVoucherLayout.setOnClickListener(this);
        binding.rootVoucherLayout.setShowDivider(true);

        // Action button taps hand the bound item to VoucherManager; the holder itself changes no
        // state on these taps.
        binding.actionButton.setOnClickListener(
                view -> {
                    onVoucherAction(view);
                }
        );
    }

    private void onVoucherAction(View view) {
        VoucherManager.getInstance().onVoucherButtonClick(mData);
    }

    @Override
    public void setData(VoucherItem data) {
        super.setData(data);

        resetViews();
        applyButtonState(VoucherItem.getStatus(data));  // 优先设置按钮状态，再设置文字

        String title = data.getVoucher().getName();
        String money;
        String minOrderAmount;
        // Status 1 hides the face value behind "?" and uses a fixed VIP threshold string instead
        // of the voucher's own amount.
        if (VoucherItem.getStatus(data) == 1) {
            // VIP专属代金券
            money = "?";
            minOrderAmount = getString(R.string.voucher_vip_min_order_amount_text);
        } else {
            // 正常代金券处理
            money = "" + (int) (data.getVoucher().getMoney());  // 面值
            // A threshold of 0 or less reads "无门槛"; otherwise the amount is cast to int, so 50.0
            // gives "满50元使用" and 49.9 gives "满49元使用".
            minOrderAmount = data.getVoucher().getMinOrderAmount() <= 0 ? "无门槛" : "满" + (int) data.getVoucher().getMinOrderAmount() + "元使用";

        }
        // Begin and end times are converted from seconds to milliseconds and joined as
        // "<begin>至<end> 有效".
        String effectTime = DateFormatter.formatDateSmart(data.getVoucher().getBeginTime() * 1000L) + "至"
                + DateFormatter.formatDateSmart(data.getVoucher().getEndTime() * 1000L) + " " + "有效";
        // Empty unless the voucher ends within the next 96 hours; see getRemainTimeText.
        String remainTime = getRemainTimeText(data);

        // "暂无适用游戏" when the list is empty, otherwise "适用于" plus each game name followed by a
        // space.
        StringBuilder supportGameDesc = new StringBuilder();
        List<VoucherProto.SupportGame> games = data.getVoucher().getSupportGamesList();
        if (games.size() > 0) {
            supportGameDesc.append("适用于");
        } else {
            supportGameDesc.append("暂无适用游戏");
        }
        for (int i = 0; i < games.size(); ++i) {
            supportGameDesc.append(games.get(i).getGameName());
            supportGameDesc.append(" ");
        }

        Logger.log("VoucherHolder", "title : " + title);
        Logger.log("VoucherHolder", "money : " + money);
        Logger.log("VoucherHolder", "minOrderAmount : " + minOrderAmount);
        Logger.log("VoucherHolder", "effectTime : " + effectTime);
        Logger.log("VoucherHolder", "supportGameDesc : " + supportGameDesc.toString());
        Logger.log("VoucherHolder", "remainTime : " + remainTime);

        binding.titleText.setText(title);
        // Longer values get a smaller font: "1000" has four characters and is drawn at 22, while
        // "100" or the VIP "?" stays at 29.
        if (money.length() >= 4) {
            binding.moneyText.setTextSize(22);
        } else {
            binding.moneyText.setTextSize(29);
        }
        // The currency symbol is sized to 10sp converted to pixels, whatever size the number
        // itself has.
        binding.moneyText.setRMBSymbolSize((int) DimenUtils.spToPx(mContext.getResources(), 10));
        binding.moneyText.setText(mContext.getString(R.string.price_with_rmb_symbol, money));
        binding.minOrderAmountText.setText(minOrderAmount);
        // Validity text priority: the remark when shouldShowRemark allows it; else the
        // begin-to-end range when the status is 2 or validityDesc is empty; else validityDesc.
        if (shouldShowRemark()) {
            binding.effectTimeText.setText(data.getVoucher().getRemark());
        } else if (VoucherItem.getStatus(data) == 2
                || TextUtils.isEmpty(data.getVoucher().getValidityDesc())) {
            binding.effectTimeText.setText(effectTime);
        } else {
            binding.effectTimeText.setText(data.getVoucher().getValidityDesc());
        }
        binding.supportGameText.setText(supportGameDesc.toString());

        // The remaining-time hint appears only for voucher type 2 in status 6 with a non-empty
        // hint; every other case hides it, matching the hidden state resetViews already set.
        if (data.getVoucherType() == 2
                && VoucherItem.getStatus(data) == 6) {
            if (TextUtils.isEmpty(remainTime)) {
                binding.remainTimeText.setVisibility(View.GONE);
            } else {
                binding.remainTimeText.setVisibility(View.VISIBLE);
                binding.remainTimeText.setText(remainTime);
            }
        } else {
            binding.remainTimeText.setVisibility(View.GONE);
        }
    }

    /**
     * True only when the voucher type is 1, the remark is non-empty and the status is not 2; it
     * reads mData, not the argument passed to setData.
     */
    private boolean shouldShowRemark() {
        boolean shouldShowDesc = false;

        if (mData.getVoucherType() == 1) {
            if (!TextUtils.isEmpty(mData.getVoucher().getRemark())) {
                if (VoucherItem.getStatus(mData) != 2) {
                    shouldShowDesc = true;
                }
            }
        }

        return shouldShowDesc;
    }

    private String getRemainTimeText(VoucherItem data) {
        // Server time in milliseconds is divided by 1000 so that it matches the end time, which is
        // used in seconds here.
        long serverTime = ServerTime.now() / 1000L;
        double expirTime = data.getVoucher().getEndTime() - serverTime;
        // Seconds become hours as a double, so 100000 seconds left gives about 27.8 hours.
        expirTime = expirTime / 60 / 60;
        Logger.log("VoucherHolder", "expirTime : " + expirTime);

        // No hint at 96 hours or more, or once the end time has passed or equals the current time.
        if (expirTime >= 96 || expirTime <= 0) {
            return "";
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("(");
            // The remaining range between 0 and 96 hours splits into 24-hour bands: 10 gives
            // "(即将过期)", 27.8 gives "(仅剩1天)", 50 gives "(仅剩2天)" and 80 gives "(仅剩3天)".
            if (expirTime > 0 && expirTime < 24) {
                stringBuilder.append("即将过期");
            } else if (expirTime >= 24 && expirTime < 48) {
                stringBuilder.append("仅剩1天");
            } else if (expirTime >= 48 && expirTime < 72) {
                stringBuilder.append("仅剩2天");
            } else if (expirTime >= 72 && expirTime < 96) {
                stringBuilder.append("仅剩3天");
            }
            stringBuilder.append(")");
            return stringBuilder.toString();
        }
    }

    /**
     * Sets colours, button text, background, enabled flag and stamp for one status value, and
     * relies on resetViews having run first. Only status 1 changes the button text size, and
     * several statuses disable the button, so without the reset a reused row would keep 12sp text
     * or a disabled button. Status 6 when its single-game rule fails, and statuses 7, 8 and 9,
     * hide the button; 7 and 8 show an expired or used stamp. Unknown values get a grey disabled
     * button with the unknown-status text.
     */
    private void applyButtonState(int currentActivityState) {
        switch (currentActivityState) {
            case 0: {
                binding.moneyText.setTextColor(getColor(R.color.exchange_color));
                binding.minOrderAmountText.setTextColor(getColor(R.color.exchange_color));
                binding.titleText.setTextColor(getColor(R.color.font_gray_333));
                binding.actionButton.setBackgroundResource(
                        R.drawable.common_btn_selector);
                binding.actionButton.setTextColor(Color.WHITE);
                binding.actionButton.setText(R.string.voucher_get);
                binding.actionButton.setVisibility(View.VISIBLE);
                binding.statusIcon.setVisibility(View.GONE);
            }
            break;

            case 1: {
                binding.actionButton.setTextSize(12);
                binding.moneyText.setTextColor(getColor(R.color.exchange_color));
                binding.minOrderAmountText.setTextColor(getColor(R.color.exchange_color));
                binding.titleText.setTextColor(getColor(R.color.font_gray_333));
                binding.actionButton.setBackgroundResource(
                        R.drawable.common_btn_black_selector);
                binding.actionButton.setTextColor(Color.parseColor("#ffc563"));
                binding.actionButton.setText(getVipExclusiveText(mData));
                binding.actionButton.setVisibility(View.VISIBLE);
                binding.statusIcon.setVisibility(View.GONE);
            }
            break;

            case 6:{
                // Only a voucher tied to exactly one game with an id above 0 gets the "去使用"
                // button; no games, several games, or a single game with id 0 or below hide the
                // button.
                if(mData.getVoucher().getSupportGamesCount() == 1 && mData.getVoucher().getSupportGames(0).getGameId() > 0L){
                    //只适用一款游戏的可用代金卷，显示去使用
                    binding.moneyText.setTextColor(getColor(R.color.exchange_color));
                    binding.minOrderAmountText.setTextColor(getColor(R.color.exchange_color));
                    binding.titleText.setTextColor(getColor(R.color.font_gray_333));
                    binding.actionButton.setBackgroundResource(R.drawable.common_btn_selector);
                    binding.actionButton.setTextColor(Color.WHITE);
                    binding.actionButton.setText("去使用");
                    binding.actionButton.setVisibility(View.VISIBLE);
                    binding.statusIcon.setVisibility(View.GONE);
                }else{
                    //其他的可用代金卷，不显示按钮
                    binding.moneyText.setTextColor(getColor(R.color.exchange_color));
                    binding.minOrderAmountText.setTextColor(getColor(R.color.exchange_color));
                    binding.titleText.setTextColor(getColor(R.color.font_gray_333));
                    binding.actionButton.setVisibility(View.GONE);
                    binding.statusIcon.setVisibility(View.GONE);
                }
            }
            break;

            case 2: {
                binding.moneyText.setTextColor(getColor(R.color.exchange_color));
                binding.minOrderAmountText.setTextColor(getColor(R.color.exchange_color));
                binding.titleText.setTextColor(getColor(R.color.font_gray_333));
                binding.actionButton.setBackgroundResource(
                        R.drawable.bg_btn_ccc_border_without_radius);
                // Status 2 keeps the normal colours but disables the button, leaving it visible
                // with the already-received text.
                binding.actionButton.setEnabled(false);
                binding.actionButton.setText(R.string.voucher_has_got);
                binding.actionButton.setTextColor(getColor(R.color.font_gray_999));
                binding.actionButton.setVisibility(View.VISIBLE);
                binding.statusIcon.setVisibility(View.GONE);
            }
            break;

            // Statuses 4 and 3 grey all texts and show a disabled bordered button; they differ
            // only in the button text.
            case 4: {
                binding.moneyText.setTextColor(getColor(R.color.font_gray_999));
                binding.minOrderAmountText.setTextColor(getColor(R.color.font_gray_999));
                binding.titleText.setTextColor(getColor(R.color.font_gray_999));
                binding.actionButton.setBackgroundResource(
                        R.drawable.bg_btn_ccc_border_without_radius);
                binding.actionButton.setEnabled(false);
                binding.actionButton.setText(R.string.voucher_expiry);
                binding.actionButton.setTextColor(getColor(R.color.font_gray_999));
                binding.actionButton.setVisibility(View.VISIBLE);
                binding.statusIcon.setVisibility(View.GONE);
            }
            break;

            case 5: {
                binding.moneyText.setTextColor(getColor(R.color.exchange_color));
                binding.minOrderAmountText.setTextColor(getColor(R.color.exchange_color));
                binding.titleText.setTextColor(getColor(R.color.font_gray_333));
                binding.actionButton.setBackgroundResource(
                        R.drawable.bg_btn_voucher_continue_login);
                binding.actionButton.setTextColor(Color.WHITE);
                binding.actionButton.setText(R.string.voucher_get);
                // Status 5 has the same text and colours as the claimable status 0, but a
                // different background and a disabled button.
                binding.actionButton.setEnabled(false);
                binding.actionButton.setVisibility(View.VISIBLE);
                binding.statusIcon.setVisibility(View.GONE);
            }
            break;

            case 3: {
                binding.moneyText.setTextColor(getColor(R.color.font_gray_999));
                binding.minOrderAmountText.setTextColor(getColor(R.color.font_gray_999));
                binding.titleText.setTextColor(getColor(R.color.font_gray_999));
                binding.actionButton.setBackgroundResource(
                        R.drawable.bg_btn_ccc_border_without_radius);
                binding.actionButton.setEnabled(false);
                binding.actionButton.setText(R.string.voucher_no_remain);
                binding.actionButton.setVisibility(View.VISIBLE);
                binding.actionButton.setTextColor(getColor(R.color.font_gray_999));
                binding.statusIcon.setVisibility(View.GONE);
            }
            break;

            case 7: {
                binding.moneyText.setTextColor(getColor(R.color.font_gray_999));
                binding.minOrderAmountText.setTextColor(getColor(R.color.font_gray_999));
                binding.titleText.setTextColor(getColor(R.color.font_gray_999));
                binding.actionButton.setVisibility(View.GONE);
                binding.statusIcon.setImageResource(R.drawable.icon_voucher_has_expiry);
                binding.statusIcon.setVisibility(View.VISIBLE);
            }
            break;

            case 8: {
                binding.moneyText.setTextColor(getColor(R.color.font_gray_999));
                binding.minOrderAmountText.setTextColor(getColor(R.color.font_gray_999));
                binding.titleText.setTextColor(getColor(R.color.font_gray_999));
                binding.statusIcon.setImageResource(R.drawable.icon_voucher_has_used);
                binding.actionButton.setVisibility(View.GONE);
                binding.statusIcon.setVisibility(View.VISIBLE);
            }
            break;

            // Status 9 keeps the normal colours but hides both the button and the stamp.
            case 9: {
                binding.moneyText.setTextColor(getColor(R.color.exchange_color));
                binding.minOrderAmountText.setTextColor(getColor(R.color.exchange_color));
                binding.titleText.setTextColor(getColor(R.color.font_gray_333));
                binding.actionButton.setVisibility(View.GONE);
                binding.statusIcon.setVisibility(View.GONE);
            }
            break;

            default: {
                binding.moneyText.setTextColor(getColor(R.color.font_gray_999));
                binding.minOrderAmountText.setTextColor(getColor(R.color.font_gray_999));
                binding.titleText.setTextColor(getColor(R.color.font_gray_999));
                binding.actionButton.setBackgroundResource(
                        R.drawable.bg_btn_ccc_border_without_radius);
                binding.actionButton.setEnabled(false);
                binding.actionButton.setText(R.string.voucher_un_know);
                binding.actionButton.setVisibility(View.VISIBLE);
                binding.actionButton.setTextColor(getColor(R.color.font_gray_999));
                binding.statusIcon.setVisibility(View.GONE);
            }
            break;
        }
    }

    /**
     * Baseline for every bind: a hidden, enabled 14sp button with white text, no stamp, no
     * remaining-time hint and normal colours. applyButtonState then overrides only what each
     * status needs.
     */
    private void resetViews() {
        binding.actionButton.setTextSize(14);
        binding.moneyText.setTextColor(getColor(R.color.exchange_color));
        binding.minOrderAmountText.setTextColor(getColor(R.color.exchange_color));
        binding.titleText.setTextColor(mContext.getResources().getColor(R.color.font_gray_333));
        binding.actionButton.setEnabled(true);
        binding.actionButton.setTextColor(mContext.getResources().getColor(android.R.color.white));
        binding.actionButton.setVisibility(View.GONE);
        binding.statusIcon.setVisibility(View.GONE);
        binding.remainTimeText.setVisibility(View.GONE);
    }

    /**
     * Builds a label such as "V3专属" for VIP level 3.
     */
    private String getVipExclusiveText(VoucherItem item) {
        return "V" + item.getVoucher().getVipLevel() + "专属";
    }

    @Override
    public void onClick(View v) {
        // Only the root layout id is handled; any other view id is ignored here.
        switch (v.getId()) {
            case R.id.root_voucher_layout: {
                openVoucherTarget();
            }
            break;

            default:
                break;
        }
    }

    /***
     * 上报点击事件并跳转
     */
    private void openVoucherTarget() {
        // A voucher with neither app name nor package name is reported without those two keys,
        // with the page "我的代金券", and its detail opens with 2. If either name is set, both are
        // reported with the page "游戏详情页" and the detail opens with 1. Both branches report under
        // the same event id.
        if (TextUtils.isEmpty(mData.getAppName())
                && TextUtils.isEmpty(mData.getPkgName())) {
            //不带游戏信息的代金卷
            Analytics.getInstance().newEvent()
                    .put("voucherName", mData.getVoucher().getName())
                    .put("voucherID", String.valueOf(mData.getVoucher().getId()))
                    .put("page", "我的代金券")
                    .report(201724);
            PageJumper.openVoucherDetailFromPage(mData, 2);
        } else {
            //带游戏的代金卷
            Analytics.getInstance().newEvent()
                    .put("voucherName", mData.getVoucher().getName())
                    .put("appName", mData.getAppName())
                    .put("pkgName", mData.getPkgName())
                    .put("voucherID", String.valueOf(mData.getVoucher().getId()))
                    .put("page", "游戏详情页")
                    .report(201724);
            PageJumper.openVoucherDetailFromPage(mData, 1);
        }
    }
}
