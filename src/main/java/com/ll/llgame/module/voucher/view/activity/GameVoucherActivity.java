package com.ll.llgame.module.voucher.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * The vouchers of one game.
 */
public class GameVoucherActivity extends BaseActivity {
    public static void start(Context context, String pkgName, String appName, long gameId) {
        Intent intent = new Intent(context, GameVoucherActivity.class);
        intent.putExtra("INTENT_KEY_PKG_NAME", pkgName);
        intent.putExtra("INTENT_KEY_APP_NAME", appName);
        intent.putExtra("INTENT_KEY_ID", gameId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
