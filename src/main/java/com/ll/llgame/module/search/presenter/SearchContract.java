package com.ll.llgame.module.search.presenter;

import com.chad.library.a.a.c.BaseData;
import com.common.proto.core.MvpView;
import com.ll.llgame.module.main.model.GameItem;

import java.util.List;

/** The search page: its presenter and its view. */
public interface SearchContract {
    interface Presenter {
        void attachView(View view);

        void detachView();

        /** Loads the page's home (recommended games, hot words, history). */
        void refresh();

        void loadHomeData();

        void loadSearchResult(int page, String key);

        void saveSearchHistory(String key);
    }

    interface View {
        /** Null: the home could not be loaded. */
        void showHomeData(List<BaseData> data);

        /** Null: no suggestions (the input is empty or the request failed). */
        void showSuggestions(List<BaseData> list);

        /** A page of results; null: the request failed. */
        void showSearchResults(List<GameItem> list);

        void showEmptyHistory();

        /** The adapter of the home rows (history included). */
        com.chad.library.a.a.BaseQuickAdapter<?, ?> getSearchKeyAdapter();

        MvpView getLifeFul();
    }
}
