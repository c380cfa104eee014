/*
 * Runs the search page as the view of a SearchPresenter: onCreate gives each of three lists its
 * own SearchAdapter, then asks the presenter for the home rows. A search reads the box, saves the
 * word to the history, hides the suggestions and reloads the result list, whose pages the
 * presenter fetches and hands back through showSearchResults. Taps on word rows reach this page as
 * EventBus events and start the same search. The searched flag is set by a search and cleared by a
 * SearchKeyEvent, and it keeps late suggestions hidden.
 */
package com.ll.llgame.module.search.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.c.BaseData;
import com.chad.library.a.a.d.OverlayStatusView;
import com.chad.library.a.a.OnLoadDataCompleteCallback;
import com.common.proto.core.MvpView;
import com.ll.llgame.R;
import com.ll.llgame.databinding.ActivitySearchMainBinding;
import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.module.main.model.GameItem;
import com.ll.llgame.module.search.presenter.SearchContract;
import com.ll.llgame.module.search.presenter.SearchPresenter;
import com.ll.llgame.module.search.view.adapter.SearchAdapter;
import com.ll.llgame.view.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * The search page: the search box; under it the home (recommended games, hot words, history),
 * the suggestions while typing, and the games found, a page at a time.
 */
public class SearchMainActivity extends BaseActivity implements SearchContract.View {
    private ActivitySearchMainBinding binding;
    private final SearchPresenter presenter = new SearchPresenter();
    private final SearchAdapter keyAdapter = new SearchAdapter();
    private final SearchAdapter suggestionAdapter = new SearchAdapter();
    private final SearchAdapter resultAdapter = new SearchAdapter();
    private final OverlayStatusView homeStatus = new OverlayStatusView();
    /**
     * The callback of the result page last asked for; showSearchResults answers it.
     */
    private OnLoadDataCompleteCallback<BaseData> resultCallback;
    /**
     * The key of the current search; the result listener reads it at each request, so later pages
     * use the latest search.
     */
    private String searchKey;
    /** A search was made and nothing was typed since. */
    private boolean searched;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The home overlay covers the home list; showHomeData and showEmptyHistory switch its
        // state.
        homeStatus.attachTo(binding.searchHomeLayout, binding.searchHomeList);
        homeStatus.setEmptyText(R.string.search_history_empty);
        OverlayStatusView resultStatus = new OverlayStatusView();
        resultStatus.attachTo(binding.searchResultLayout, binding.searchResultList);
        resultStatus.setEmptyText(R.string.search_no_result);
        resultAdapter.setStatusView(resultStatus);
        list(binding.searchHomeList, keyAdapter);
        list(binding.searchSuggestionList, suggestionAdapter);
        list(binding.searchResultList, resultAdapter);
        binding.searchTopView.setSearchBtnOnClickListener(v -> search());
        EventBus.getDefault().register(this);
        presenter.attachView(this);
        // refresh comes after attachView, since the presenter answers through this view.
        presenter.refresh();
    }

    private void list(RecyclerView list, SearchAdapter adapter) {
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    /** Searches the typed words: they go into the history and the games found show. */
    private void search() {
        // Trimmed, so a box of only spaces counts as empty and nothing is searched or saved.
        String key = binding.searchTopView.getInputEditText().getText().toString().trim();
        if (key.isEmpty()) {
            return;
        }
        searchKey = key;
        searched = true;
        presenter.saveSearchHistory(key);
        binding.searchSuggestionList.setVisibility(View.GONE);
        binding.searchResultLayout.setVisibility(View.VISIBLE);
        // The listener is set before reload, which asks it for pages; each request keeps its
        // callback for showSearchResults.
        resultAdapter.setOnRequestDataListener((page, pageSize, callback) -> {
            resultCallback = callback;
            presenter.loadSearchResult(page, searchKey);
        });
        resultAdapter.reload();
    }

    /**
     * Replaces all rows: it clears, adds the new list, then redraws the whole list.
     */
    private static void fill(SearchAdapter adapter, List<BaseData> data) {
        adapter.clearData();
        adapter.getData().addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showHomeData(List<BaseData> data) {
        // On null the old rows and the overlay's state stay as they were.
        if (data != null) {
            fill(keyAdapter, data);
            homeStatus.showContent();
        }
    }

    @Override
    public void showSuggestions(List<BaseData> list) {
        // An answer that arrives after a search, before anything is typed again, is not shown.
        boolean none = list == null || list.isEmpty() || searched;
        // E.g. three suggestions with searched true: none is true, the adapter keeps its old rows
        // and the list is hidden.
        if (!none) {
            fill(suggestionAdapter, list);
        }
        binding.searchSuggestionList.setVisibility(none ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showSearchResults(List<GameItem> list) {
        // Null fails the pending page; any list, empty ones too, is passed on as that page.
        if (list == null) {
            resultCallback.onLoadFailed();
        } else {
            resultCallback.onLoadSucceed(list);
        }
    }

    @Override
    public void showEmptyHistory() {
        homeStatus.showState(com.chad.library.a.a.d.StatusView.STATE_EMPTY);
    }

    @Override
    public SearchAdapter getSearchKeyAdapter() {
        return keyAdapter;
    }

    @Override
    public MvpView getLifeFul() {
        return this;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchKeyEvent(CommonEvents.SearchKeyEvent event) {
        // A SearchKeyEvent ends the searched state, so suggestions may show again.
        searched = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchKeyOnClickEvent(CommonEvents.SearchKeyOnClickEvent event) {
        // The word goes into the box first, because search reads the key from the box.
        binding.searchTopView.setSearchWord(event.keyWord);
        search();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super, so events stop reaching this page once it is destroyed.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }
}
