package com.ll.llgame.module.game_detail.view.fragment;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.e;
import com.ll.llgame.module.game_detail.adapter.GameDetailNoticeAdapter;
import com.ll.llgame.module.game_detail.contract.NewsContract;
import com.ll.llgame.module.game_detail.presenter.GameDetailGiftPresenter;

/** The gifts tab: the game's normal or recharge gifts. */
public class GiftTabFragment extends DetailTabFragment implements NewsContract.NewsCallback {
    private final GameDetailGiftPresenter presenter = new GameDetailGiftPresenter(this);

    @Override
    protected c_2 createAdapter() {
        presenter.setSoftData(softData);
        return new GameDetailNoticeAdapter();
    }

    @Override
    protected void onRequestData(int page, int pageSize, e callback) {
        presenter.showNews(page, pageSize, callback);
    }
}
