/*
 * Shows the signed-in user's bill as a paged list whose rows are spendings or recharges. onCreate
 * puts a BillAdapter on a RecyclerView with an overlay status view, and the adapter asks the
 * presenter's onResult for each page. onResult sends BillApi.requestBill, turns each BillLog of
 * the answer into a row and hands the rows to the adapter's callback. Each failure, including a
 * request that cannot be sent, ends in onLoadFailed so the load always finishes.
 */
package com.ll.llgame.module.bill.view.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.proto.TradeInfo;
import com.chad.library.a.a.c.BaseData;
import com.chad.library.a.a.d.OverlayStatusView;
import com.chad.library.a.a.OnLoadDataCompleteCallback;
import com.common.proto.core.MvpView;
import com.ll.llgame.R;
import com.ll.llgame.module.bill.contract.BillContract;
import com.ll.llgame.module.bill.presenter.BillPresenter;
import com.ll.llgame.module.bill.request.BillApi;
import com.ll.llgame.module.bill.view.adapter.BillAdapter;
import com.ll.llgame.module.bill.view.adapter.data.BillConsumeItem;
import com.ll.llgame.module.bill.view.adapter.data.BillRechargeItem;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.proto.model.net.RequestCallback;
import com.proto.model.net.RequestCallbackWrapper;
import com.proto.model.net.RequestResult;

import java.util.ArrayList;
import java.util.List;

/** The signed-in user's bill: their spendings and recharges, a page at a time. */
public class BillActivity extends BaseActivity implements BillContract.BillItem {
    /** Asks the server for a page (onResult(page, pageSize, callback)) and delivers its rows. */
    private final BillPresenter presenter = new BillPresenter(this) {
        @Override
        public void onResult(int page, int pageSize, OnLoadDataCompleteCallback<?> callback) {
            RequestCallback answer = new RequestCallback() {
                @Override
                public void onSuccess(RequestResult result) {
                    List<BaseData> items = new ArrayList<>();
                    // The answer's data is cast to BillRes, so this handler assumes the bill
                    // request's parser produced it.
                    for (TradeInfo.BillLog log : ((TradeInfo.BillRes) result.data).getLogsList()) {
                        // A log with a trade becomes a spending row (type 1); any other log is
                        // read as a recharge (type 2), so a log carrying neither still gives a
                        // recharge row built from the protobuf default.
                        items.add(log.hasTrade() ? new BillConsumeItem(log.getTrade()) : new BillRechargeItem(log.getRecharge()));
                    }
                    // Rows keep the server's order of logs.
                    callback.onLoadSucceed(items);
                }

                @Override
                public void onFailure(RequestResult result) {
                    callback.onLoadFailed();
                }

                @Override
                public void onProgress(int current, int total) {
                }
            };
            // requestBill returns false when the request cannot be sent; no answer will then
            // arrive, so the load is failed here at once.
            if (!BillApi.requestBill(page, pageSize, new RequestCallbackWrapper(answer, getDelegate().getPayInfo()))) {
                callback.onLoadFailed();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill);
        ((GPGameTitleBar) findViewById(R.id.title_bar)).setLeftImgOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        BillAdapter adapter = new BillAdapter();
        OverlayStatusView status = new OverlayStatusView();
        // The status view is laid into the list's parent around the list, to cover it while
        // loading, empty or failed.
        status.attachTo((ViewGroup) list.getParent(), list);
        adapter.setStatusView(status);
        // Every page the adapter wants, including the first, goes through the presenter's
        // onResult.
        adapter.setOnRequestDataListener(presenter::onResult);
        list.setAdapter(adapter);
    }

    /** The host of the bill's requests. */
    @Override
    public MvpView getPayInfo() {
        return this;
    }

    /** The bill lists every kind of record. */
    @Override
    public String getPayType() {
        return "";
    }
}
