/*
 * A detail tab whose pages come from its presenter into a GameDetailAdapter. The presenter is
 * wired inside createAdapter, which DetailTabFragment calls from onCreateView once onCreate has
 * parsed softData. The presenter's change callback reloads the whole adapter.
 */
package com.ll.llgame.module.game_detail.view.fragment;

import com.chad.library.a.a.BaseQuickAdapter;
import com.chad.library.a.a.OnLoadDataCompleteCallback;
import com.ll.llgame.module.game_detail.adapter.GameDetailAdapter;
import com.ll.llgame.module.game_detail.contract.GiftContract;
import com.ll.llgame.module.game_detail.presenter.GameDetailSubCommentPresenter;

/** The comments tab: the game's comments, sorted as the user picks; a new sort reloads them. */
public class CommentTabFragment extends DetailTabFragment implements GiftContract.GiftCallback {
    private final GameDetailSubCommentPresenter presenter = new GameDetailSubCommentPresenter();

    @Override
    protected BaseQuickAdapter createAdapter() {
        // softData is already parsed here because onCreate runs before onCreateView, which is
        // where this method is called.
        presenter.setSoftData(softData);
        presenter.setCallback(this);
        return new GameDetailAdapter();
    }

    @Override
    protected void onRequestData(int page, int pageSize, OnLoadDataCompleteCallback callback) {
        presenter.showGifts(page, pageSize, callback);
    }

    @Override
    public void onGiftChanged() {
        adapter.reload();
    }

    @Override
    public void onDestroyView() {
        // The presenter is called before the base class tears the view down.
        presenter.refreshGifts();
        super.onDestroyView();
    }
}
