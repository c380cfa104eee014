/*
 * Builds a tab's leaderboard in code: a RecyclerView showing a LeaderboardAdapter, whose status
 * row shows the load state. The adapter calls requestPage whenever it needs a page. requestPage
 * fetches that page of the tab's ranking and answers the adapter with one LeaderboardData per
 * game, or with a failure. The tab id comes only from the arguments that newInstance sets.
 */
package com.ll.llgame.module.leaderboard.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.proto.RankProto;
import com.chad.library.a.a.d.RowStatusView;
import com.chad.library.a.a.OnLoadDataCompleteCallback;
import com.common.data.GameInfo;
import com.ll.llgame.module.common.view.base.BaseFragment;
import com.ll.llgame.module.leaderboard.bean.LeaderboardData;
import com.ll.llgame.module.voucher.view.adapter.LeaderboardAdapter;
import com.ll.llgame.request.LeaderboardApi;
import com.proto.model.net.RequestCallback;
import com.proto.model.net.RequestCallbackWrapper;
import com.proto.model.net.RequestResult;

import java.util.ArrayList;
import java.util.List;

/** A leaderboard tab's page: its ranking, page by page, from the server; a failure row retries. */
public class LeaderboardListFragment extends BaseFragment {
    private static final String KEY_TAB_ID = "tab_id";

    /**
     * Create the fragment through this factory: the tab id is kept in the arguments Bundle, which
     * is restored when the fragment is recreated, and requestPage reads it from there.
     */
    public static LeaderboardListFragment newInstance(int tabId) {
        LeaderboardListFragment fragment = new LeaderboardListFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_TAB_ID, tabId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        LeaderboardAdapter adapter = new LeaderboardAdapter();
        // The status view is initialised with the context before the adapter receives it.
        RowStatusView statusView = new RowStatusView();
        statusView.init(inflater.getContext());
        adapter.setStatusView(statusView);
        // Paging is driven by the adapter: it passes the page and size it wants and waits for the
        // callback to answer.
        adapter.setOnRequestDataListener(this::requestPage);
        list.setAdapter(adapter);
        return list;
    }

    private void requestPage(int page, int pageSize, OnLoadDataCompleteCallback<com.chad.library.a.a.c.BaseData> callback) {
        // requireArguments throws if the fragment was not made with arguments; getInt returns 0
        // when the key is missing.
        int tabId = requireArguments().getInt(KEY_TAB_ID);
        boolean sent = LeaderboardApi.getRanking(tabId, page, pageSize, new RequestCallbackWrapper(new RequestCallback() {
            @Override
            public void onSuccess(RequestResult result) {
                RankProto.RankResponse res = (RankProto.RankResponse) result.data;
                // A null body or any code other than 0 counts as a failed load, the same as a
                // transport failure.
                if (res == null || res.getCode() != 0) {
                    callback.onLoadFailed();
                    return;
                }
                // Rows keep the server's order and each carries the tab id; an empty games list
                // gives a successful load with no rows.
                List<LeaderboardData> rows = new ArrayList<>();
                for (GameInfo.SoftInfo game : res.getGamesList()) {
                    rows.add(new LeaderboardData(game, tabId));
                }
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
        // getRanking returns false when it did not send the request, so the failure is reported
        // here and the adapter still gets an answer.
        if (!sent) {
            callback.onLoadFailed();
        }
    }
}
