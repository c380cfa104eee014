/*
 * A detail tab whose pages come from its presenter's showActivities into a notice adapter. The
 * presenter receives the game data and this fragment as its callback when DetailTabFragment builds
 * the adapter.
 */
package com.ll.llgame.module.game_detail.view.fragment;

import com.chad.library.a.a.BaseQuickAdapter;
import com.chad.library.a.a.OnLoadDataCompleteCallback;
import com.common.proto.core.MvpView;
import com.ll.llgame.module.game_detail.adapter.GameDetailNoticeAdapter;
import com.ll.llgame.module.game_detail.contract.ActivityContract;
import com.ll.llgame.module.game_detail.presenter.GameDetailActivityPresenter;

/** The news tab: the game's activities and notices. */
public class NewsTabFragment extends DetailTabFragment implements ActivityContract.ActivityCallback {
    private final GameDetailActivityPresenter presenter = new GameDetailActivityPresenter();

    @Override
    protected BaseQuickAdapter createAdapter() {
        presenter.setSoftData(softData);
        // The callback must be set before the first page request, which can only come after the
        // adapter returned here is attached.
        presenter.setCallback(this);
        return new GameDetailNoticeAdapter();
    }

    @Override
    protected void onRequestData(int page, int pageSize, OnLoadDataCompleteCallback callback) {
        presenter.showActivities(page, pageSize, callback);
    }

    @Override
    public MvpView getActivityData() {
        // The fragment itself is the MvpView handed to the presenter.
        return this;
    }
}
