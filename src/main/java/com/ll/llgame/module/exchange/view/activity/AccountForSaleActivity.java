/*
 * Shows the user's for-sale games in a paged list built in code, and opens the account info page
 * when a sell event arrives. Each page load sends the sale-game request and turns every game of a
 * code-0 answer into an expandable SaleAccountItem. After the rows reach the adapter, the game
 * whose id came in the intent is expanded. The activity is registered on the default EventBus from
 * onCreate to onDestroy, and only in that span do sell events reach it.
 */
package com.ll.llgame.module.exchange.view.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.c.BaseData;
import com.chad.library.a.a.d.RowStatusView;
import com.chad.library.a.a.OnLoadDataCompleteCallback;
import com.game.proto.AccountExchangeData;
import com.ll.llgame.R;
import com.ll.llgame.init.PageJumper;
import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.module.exchange.adapter.AccountForSaleAdapter;
import com.ll.llgame.module.exchange.model.SaleAccountItem;
import com.ll.llgame.module.exchange.request.ExchangeRequest;
import com.ll.llgame.view.activity.BaseActivity;
import com.proto.model.net.RequestCallback;
import com.proto.model.net.RequestCallbackWrapper;
import com.proto.model.net.RequestResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's games with sub-accounts to sell; INTENT_KEY_OF_SALE_ACCOUNT_ID (a game id) opens that
 * game expanded. A sell tap opens the account's info page.
 */
public class AccountForSaleActivity extends BaseActivity {
    private final AccountForSaleAdapter adapter = new AccountForSaleAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to -1 when the intent carries no id. The lambda below captures the value for
        // every page load.
        long gameId = getIntent().getLongExtra("INTENT_KEY_OF_SALE_ACCOUNT_ID", -1);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        RowStatusView emptyView = new RowStatusView();
        emptyView.init(this);
        emptyView.setEmptyText(getString(R.string.account_for_sale_empty));
        adapter.setStatusView(emptyView);
        // The adapter asks for each page through this listener, and gameId rides along so load can
        // expand that game.
        adapter.setOnRequestDataListener((page, pageSize, callback) -> load(page, pageSize, callback, gameId));
        list.setAdapter(adapter);
        setContentView(list);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void load(int page, int pageSize, OnLoadDataCompleteCallback<BaseData> callback, long gameId) {
        RequestCallback answer = new RequestCallback() {
            @Override
            public void onSuccess(RequestResult result) {
                AccountExchangeData.AccountExchangeProto res = (AccountExchangeData.AccountExchangeProto) result.data;
                if (res == null || res.getCode() != 0) {
                    onFailure(result);
                    return;
                }
                List<BaseData> rows = new ArrayList<>();
                for (AccountExchangeData.SaleGameInfo game : res.getSaleGameListRes().getSaleGamesList()) {
                    rows.add(new SaleAccountItem(game));
                }
                // The search reads adapter.getData() after onLoadSucceed, so the rows must already
                // be added. It rescans every loaded row, not just this page's rows.
                callback.onLoadSucceed(rows);
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (adapter.getData().get(i) instanceof SaleAccountItem
                            && ((SaleAccountItem) adapter.getData().get(i)).getSoftData().getId() == gameId) {
                        // The loop rereads the data size on each pass and tests each row's type,
                        // so any child rows added by expanding are passed over.
                        adapter.expand(i, false);
                    }
                }
            }

            @Override
            public void onFailure(RequestResult result) {
                callback.onLoadFailed();
            }

            @Override
            public void onProgress(int current, int total) {
            }
        };
        // A send that cannot go out fails the page at once, since no answer will follow.
        if (!ExchangeRequest.requestSaleGameList(page, pageSize, new RequestCallbackWrapper(answer, this))) {
            callback.onLoadFailed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSellAccountEvent(CommonEvents.SaleAccountEvent event) {
        // Opens the info page with the game data and sub-account that the event carries.
        PageJumper.openAccountInfo(event.getSoftData(), event.getGameUin());
    }
}
