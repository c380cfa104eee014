/*
 * Builds the paged voucher list shared by the voucher pages: onCreate sets the layout, a
 * VoucherAdapter with a status overlay, and a request listener. For each page the listener calls
 * the subclass's load and checks the VoucherRes. It then lets addRows turn the answer into rows
 * before handing them to the adapter's callback. A page fails when the request is not sent, when
 * the answer is missing, or when its code is not zero.
 */
package com.ll.llgame.module.voucher.view.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.c.BaseData;
import com.chad.library.a.a.d.OverlayStatusView;
import com.game.proto.VoucherProto;
import com.ll.llgame.R;
import com.ll.llgame.module.voucher.view.adapter.VoucherAdapter;
import com.ll.llgame.view.activity.BaseActivity;
import com.proto.model.net.RequestCallback;
import com.proto.model.net.RequestCallbackWrapper;
import com.proto.model.net.RequestResult;

import java.util.ArrayList;
import java.util.List;

/**
 * A voucher page: the VoucherAdapter's rows, a page at a time, from the server's VoucherRes.
 */
abstract class BaseVoucherListActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_list);
        RecyclerView list = findViewById(R.id.voucher_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        VoucherAdapter adapter = new VoucherAdapter();
        OverlayStatusView statusView = new OverlayStatusView();
        statusView.attachTo((ViewGroup) findViewById(R.id.voucher_page), list);
        adapter.setStatusView(statusView);
        adapter.setOnRequestDataListener((page, pageSize, callback) -> {
            // The wrapper also gets the activity, since this inside the lambda is the page, not
            // the callback.
            boolean sent = load(page, pageSize, new RequestCallbackWrapper(new RequestCallback() {
                @Override
                public void onSuccess(RequestResult result) {
                    VoucherProto.VoucherRes res = (VoucherProto.VoucherRes) result.data;
                    // A null answer or a nonzero code goes through onFailure, so the adapter sees
                    // it as a failed request.
                    if (res == null || res.getCode() != 0) {
                        onFailure(result);
                        return;
                    }
                    // A fresh list for each page; addRows only appends to it.
                    List<BaseData> rows = new ArrayList<>();
                    addRows(res, page, rows);
                    callback.onLoadSucceed(rows);
                }

                @Override
                public void onFailure(RequestResult result) {
                    callback.onLoadFailed();
                }

                @Override
                public void onProgress(int current, int total) {
                }
            }, this));
            // A request that was not sent fails the page here.
            if (!sent) {
                callback.onLoadFailed();
            }
        });
        list.setAdapter(adapter);
    }

    /** Sends the request of one page; false when it was not sent. */
    abstract boolean load(int page, int pageSize, RequestCallback callback);

    /** Adds the rows of one page of the answer. */
    abstract void addRows(VoucherProto.VoucherRes res, int page, List<BaseData> rows);
}
