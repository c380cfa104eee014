package com.ll.llgame.module.voucher.view.activity;

import android.content.Context;
import android.content.Intent;

import com.ll.llgame.module.voucher.view.adapter.data.VoucherItem;
import com.ll.llgame.view.activity.BaseActivity;

/**
 * The use record of one voucher.
 */
public class VoucherRecordActivity extends BaseActivity {
    public static void start(Context context, VoucherItem item) {
        Intent intent = new Intent(context, VoucherRecordActivity.class);
        intent.putExtra("INTENT_KEY_OF_VOUCHER_DETAIL_DATA", item);
        context.startActivity(intent);
    }
}
