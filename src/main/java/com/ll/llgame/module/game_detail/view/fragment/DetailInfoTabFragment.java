/*
 * A detail tab whose section list is filled by its presenter. The presenter gets the game data,
 * and this fragment as its callback, when DetailTabFragment builds the adapter. Later batches of
 * related games come back through onSubjectsLoaded and are patched into the existing sections in
 * place, without a new request for the list.
 */
package com.ll.llgame.module.game_detail.view.fragment;

import com.chad.library.a.a.BaseQuickAdapter;
import com.chad.library.a.a.OnLoadDataCompleteCallback;
import com.common.proto.core.MvpView;
import com.ll.llgame.module.game_detail.adapter.GameDetailSectionAdapter;
import com.ll.llgame.module.game_detail.contract.SubjectContract;
import com.ll.llgame.module.game_detail.presenter.GameDetailSubjectPresenter;
import com.ll.llgame.module.guessyoulike.model.GuessYouLikeItem;
import com.ll.llgame.module.guessyoulike.model.RecommendSection;

import java.util.ArrayList;

/** The details tab, one page: the introduction, a preview of the comments and related games. */
public class DetailInfoTabFragment extends DetailTabFragment implements SubjectContract.SubjectCallback {
    private final GameDetailSubjectPresenter presenter = new GameDetailSubjectPresenter();

    @Override
    protected BaseQuickAdapter createAdapter() {
        presenter.setSoftData(softData);
        presenter.setCallback(this);
        GameDetailSectionAdapter sections = new GameDetailSectionAdapter();
        // With load-more off the list does not page; new related games arrive through
        // onSubjectsLoaded instead.
        sections.setEnableLoadMore(false);
        return sections;
    }

    @Override
    protected void onRequestData(int page, int pageSize, OnLoadDataCompleteCallback callback) {
        presenter.showSubjects(page, pageSize, callback);
    }

    @Override
    public MvpView getSubjectData() {
        // The presenter gets this fragment itself as its MvpView.
        return this;
    }

    /** Another batch of related games replaces the section's games. */
    @Override
    public void onSubjectsLoaded(ArrayList<GuessYouLikeItem> guessYouLikeItems) {
        // Every RecommendSection in the list receives the same new list; rows of other types are
        // left as they are.
        for (Object item : adapter.getData()) {
            if (item instanceof RecommendSection) {
                ((RecommendSection) item).setItems(guessYouLikeItems);
            }
        }
        // setItems changes only the model, so this refresh makes the rows rebind;
        // GuessYouLikeGameHolder builds a new grid adapter on each bind, which is how the new
        // games reach the screen.
        adapter.notifyDataSetChanged();
    }
}
