/*
 * Lists the vouchers of one game. start packs the game's package name, app name and id into the
 * intent, and load asks for a page with that id. addRows turns each voucher into a type 1
 * VoucherItem carrying the app and package names.
 */
package com.ll.llgame.module.voucher.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.chad.library.a.a.c.BaseData;
import com.game.proto.VoucherProto;
import com.ll.llgame.api.VoucherApi;
import com.ll.llgame.module.voucher.view.adapter.data.VoucherItem;
import com.proto.model.net.RequestCallback;

import java.util.List;

/**
 * The vouchers of one game.
 */
public class GameVoucherActivity extends BaseVoucherListActivity {
    public static void start(Context context, String pkgName, String appName, long gameId) {
        Intent intent = new Intent(context, GameVoucherActivity.class);
        intent.putExtra("INTENT_KEY_PKG_NAME", pkgName);
        intent.putExtra("INTENT_KEY_APP_NAME", appName);
        intent.putExtra("INTENT_KEY_ID", gameId);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    boolean load(int page, int pageSize, RequestCallback callback) {
        // Without the id extra, the game id sent is 0.
        return VoucherApi.fetchVouchers(page, pageSize, getIntent().getLongExtra("INTENT_KEY_ID", 0), callback);
    }

    @Override
    void addRows(VoucherProto.VoucherRes res, int page, List<BaseData> rows) {
        for (VoucherProto.VoucherData voucher : res.getGameVoucherRes().getVouchersList()) {
            rows.add(new VoucherItem(1, voucher, getIntent().getStringExtra("INTENT_KEY_APP_NAME"),
                    getIntent().getStringExtra("INTENT_KEY_PKG_NAME")));
        }
    }
}
