/*
 * Shows a vertical list for one category, paged through a presenter. The view is inflated in
 * onCreateView. Once the activity exists, it builds the presenter, sets up the list and adds a
 * scroll listener. The adapter asks for each page through onLoadData, which passes the current
 * categoryId to the presenter. Scrolling posts an EventBus event that tells other screens which
 * way the list moved.
 */
package com.ll.llgame.module.main.view.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.proto.core.MvpView;
import com.ll.llgame.databinding.FragmentTitleListBinding;
import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.module.common.view.base.BaseFragment;
import com.ll.llgame.module.common.view.widget.ListItemDecoration;
import com.ll.llgame.module.main.contract.ListContract;
import com.ll.llgame.module.main.discover.HomePresenter;
import com.ll.llgame.module.main.view.adapter.TitleListAdapter;

import org.greenrobot.eventbus.EventBus;

public class BaseListFragment extends BaseFragment implements ListContract.View {

    private ListContract.Presenter presenter;

    protected FragmentTitleListBinding binding;
    /**
     * Defaults to 0 until setCategoryId is called. It is read each time a page is requested, so a
     * later change affects only later requests.
     */
    protected long categoryId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding = FragmentTitleListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The presenter is created before the adapter is attached. Without that, onLoadData's null
        // check would silently drop the first page request.
        initPresenter();
        initRecyclerView();
        initScrollListener();
    }

    public void setCategoryId(long classId) {
        categoryId = classId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    private void initPresenter() {
        presenter = new HomePresenter();
        presenter.attachView(this);
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));

        com.chad.library.a.a.d.RowStatusView emptyView = new com.chad.library.a.a.d.RowStatusView();
        emptyView.init(getContext());

        TitleListAdapter adapter = new TitleListAdapter();
        adapter.setStatusView(emptyView);
        // Every page request from the adapter is routed to onLoadData.
        adapter.setOnRequestDataListener((com.chad.library.a.a.OnRequestDataListener<com.chad.library.a.a.c.BaseData>) this::onLoadData);

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new ListItemDecoration());
    }

    /**
     * The page arguments pass through unchanged, together with categoryId. While the presenter is
     * null, nothing is requested and the callback is never called here.
     */
    private void onLoadData(int i, int j, com.chad.library.a.a.OnLoadDataCompleteCallback callback) {
        if (presenter != null) {
            presenter.loadData(categoryId, i, j, callback);
        }
    }

    @Override
    public MvpView getMvpView() {
        return this;
    }

    private void initScrollListener() {
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only an active scroll posts events. A dy of 0 counts as downward and posts
                // HideMainFloatAdEvent.
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    if (dy < 0) {
                        EventBus.getDefault().post(new CommonEvents.ScrollUpEvent());
                    } else {
                        EventBus.getDefault().post(new CommonEvents.HideMainFloatAdEvent());
                    }
                }
            }
        });
    }

    @Override
    public void scrollToTop() {
        // Jumps straight to the first row with no scroll animation.
        binding.recyclerView.scrollToPosition(0);
    }
}
