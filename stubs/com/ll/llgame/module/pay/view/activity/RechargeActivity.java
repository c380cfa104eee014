/*
 * Billing stand-in (the maker's pay SDK, an outside service): its recharge page. No payment can be
 * made here, so the page says so, and when it closes the pay flow ends unpaid.
 */
package com.ll.llgame.module.pay.view.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.ll.llgame.module.pay.api.GPPayResult;
import com.ll.llgame.module.pay.center.GPPayCenter;
import com.ll.llgame.view.activity.BaseActivity;

public class RechargeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("支付服务不可用");
        setContentView(text);
    }

    @Override
    protected void onDestroy() {
        GPPayCenter.getSingleton().finishPay(new GPPayResult(GPPayResult.CODE_UNPAID));
        super.onDestroy();
    }
}
