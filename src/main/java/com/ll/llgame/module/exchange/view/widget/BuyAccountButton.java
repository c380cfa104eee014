/*
 * Shows an account-detail buy button whose label and clickability follow a numeric state. In the
 * buy state it also shows a countdown to an expiry time, measured against ServerTime.
 * setExpireTime must be called before setBtnState, because the countdown reads expireTime only
 * when the buy state is shown. Taps on the inner buy view go to a single OnClickCallback. When the
 * countdown ends, or the expiry has already passed, a CountDownTimeEvent is posted on the default
 * EventBus.
 */
package com.ll.llgame.module.exchange.view.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ll.llgame.R;
import com.ll.llgame.module.common.event.CommonEvents;
import com.xxlib.utils.ServerTime;
import com.xxlib.utils.StringUtils;
import com.xxlib.utils.TimeFormatter;

import org.greenrobot.eventbus.EventBus;

/**
 * 账号详情购买按钮
 */

public class BuyAccountButton extends FrameLayout implements View.OnClickListener {

    private Context context;
    private TextView buyButton;
    private TextView countDownText;
    private View buyView;
    /**
     * Holds the raw value given to setBtnState, even when that value falls to the default branch.
     * No view is styled until setBtnState runs.
     */
    private int btnState = 1;
    private OnClickCallback clickCallback;
    /**
     * Absolute expiry, in the same milliseconds as ServerTime.getCurrentTime(). The value 0 means
     * no countdown is shown.
     */
    private long expireTime = 0;

    /**
     * Each button's own timer; showing the buy state again stops the one started before.
     */
    private CountDownTimer countDownTimer;

    public BuyAccountButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // The layout is inflated with a null root and added as this frame's child, so the
        // findViewById calls below search that inflated tree.
        View view = LayoutInflater.from(context).inflate(R.layout.buy_account_button, null);
        addView(view);
        buyButton = findViewById(R.id.buy_account_btn);
        countDownText = findViewById(R.id.buy_account_count_down_text);
        buyView = findViewById(R.id.buy_account_view);
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setBtnState(int state) {
        btnState = state;
        // Codes 1, 2 and 4 each pick a look. Any other value, such as 3, shows the buy state while
        // btnState keeps the value that was given.
        switch (state) {
            case 1:   //购买
                showBuyState();
                break;
            case 2: //已购买
                showGotState();
                break;
            case 4:    //已过期
                showExpiredState();
                break;
            default:
                showBuyState();
                break;
        }
    }

    /**
     * 获取按钮状态
     *
     * @return 按钮状态
     */
    public int getBtnState() {
        return btnState;
    }

    private void showBuyState() {
        buyButton.setText(context.getString(R.string.order_detail_btn_buy));
        buyView.setEnabled(true);
        buyView.setClickable(true);
        buyView.setOnClickListener(this);
        // A new timer is created each time the buy state is shown, in place of the last one.
        startCountDown();
    }

    private void showGotState() {
        buyButton.setText(context.getString(R.string.order_detail_btn_got));
        countDownText.setVisibility(GONE);
        buyView.setEnabled(false);
        buyView.setClickable(false);
    }

    private void showExpiredState() {
        countDownText.setVisibility(GONE);
        buyButton.setText(context.getString(R.string.order_detail_btn_expired));
        // The expired state still takes clicks and sends them to the same callback as buying. Only
        // the label differs, and the countdown is hidden.
        buyView.setEnabled(true);
        buyView.setClickable(true);
        buyView.setOnClickListener(this);
    }

    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void startCountDown() {
        // Cancelling first means only one timer writes to countDownText when the buy state is
        // shown again.
        cancelCountDown();
        // With no expiry set, the countdown text keeps its current visibility and no event is
        // posted.
        if (expireTime != 0) {
            countDownText.setVisibility(VISIBLE);
            // Example: an expireTime 90,000 ms after server time gives a 90 s timer that ticks
            // once a second. A value at or before now goes to the else branch instead.
            long millisUntilFinished = expireTime - ServerTime.getCurrentTime();
            if (millisUntilFinished > 0) {
                countDownTimer = new CountDownTimer(millisUntilFinished, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (countDownText != null) {
                            countDownText.setText(StringUtils.format(context.getString(
                                    R.string.order_detail_time_format),
                                    new Object[]{TimeFormatter.formatCountDown(millisUntilFinished)}));
                        }
                    }

                    @Override
                    public void onFinish() {
                        // The event is posted only while the text is on screen. An expiry reached
                        // after the view is hidden, or after the countdown text is set to GONE by
                        // another state, sends nothing.
                        if (countDownText != null && countDownText.isShown()) {
                            countDownText.setText(StringUtils.format(context.getString(
                                    R.string.order_detail_time_format),
                                    new Object[]{context.getString(R.string.account_pay_failed)}));
                            EventBus.getDefault().post(new CommonEvents.CountDownTimeEvent());
                        }
                    }
                };

                countDownTimer.start();
            } else {
                // The expiry has already passed, so the event is posted at once with no timer. The
                // countdown text is left visible with whatever text it last had.
                EventBus.getDefault().post(new CommonEvents.CountDownTimeEvent());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only taps on buy_account_view are forwarded. A tap that arrives while no callback is set
        // does nothing.
        switch (v.getId()) {
            case R.id.buy_account_view:
                if (clickCallback != null) {
                    clickCallback.onClick();
                }
                break;
            default:
                break;
        }
    }

    public void setClickCallback(OnClickCallback callback) {
        this.clickCallback = callback;
    }

    public void clearClickCallback() {
        if (clickCallback != null) {
            clickCallback = null;
        }
    }

    public interface OnClickCallback {
        void onClick();
    }
}
