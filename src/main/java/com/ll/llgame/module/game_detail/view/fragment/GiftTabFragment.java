/*
 * A detail tab whose pages its presenter loads into a notice adapter. The presenter gets this
 * fragment at construction and the game data when the adapter is built.
 */
package com.ll.llgame.module.game_detail.view.fragment;

import com.chad.library.a.a.BaseQuickAdapter;
import com.chad.library.a.a.OnLoadDataCompleteCallback;
import com.ll.llgame.module.game_detail.adapter.GameDetailNoticeAdapter;
import com.ll.llgame.module.game_detail.contract.NewsContract;
import com.ll.llgame.module.game_detail.presenter.GameDetailGiftPresenter;

/** The gifts tab: the game's normal or recharge gifts. */
public class GiftTabFragment extends DetailTabFragment implements NewsContract.NewsCallback {
    /**
     * The callback is passed during field initialisation, so the presenter holds it before
     * onCreate has parsed softData.
     */
    private final GameDetailGiftPresenter presenter = new GameDetailGiftPresenter(this);

    @Override
    protected BaseQuickAdapter createAdapter() {
        presenter.setSoftData(softData);
        return new GameDetailNoticeAdapter();
    }

    @Override
    protected void onRequestData(int page, int pageSize, OnLoadDataCompleteCallback callback) {
        presenter.showNews(page, pageSize, callback);
    }
}
