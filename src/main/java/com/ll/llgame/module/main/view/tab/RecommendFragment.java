/*
 * A recommended-games list backed by FeaturedPresenter. onViewCreated builds the presenter, sets
 * the layout and spacing, and wires the adapter's page requests: page 0 goes to loadData and later
 * pages go to requestFeaturedList. onActivityCreated registers for EventBus and login events and
 * attaches the adapter. RefreshFeaturedEvent and refresh types 1 and 2 both reload the adapter.
 */
package com.ll.llgame.module.main.view.tab;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.proto.core.MvpView;
import com.ll.llgame.R;
import com.ll.llgame.core.account.LoginManager;
import com.ll.llgame.core.account.OnLoginStateListener;
import com.ll.llgame.databinding.FragmentDiscoverRecommendBinding;
import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.module.common.view.base.BaseFragment;
import com.ll.llgame.module.common.view.widget.GameListItemHolder;
import com.ll.llgame.module.main.contract.FeaturedListContract;
import com.ll.llgame.module.main.presenter.FeaturedPresenter;
import com.ll.llgame.module.main.view.adapter.FeaturedAdapter;
import com.xxlib.utils.DimenUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class RecommendFragment extends BaseFragment implements OnLoginStateListener,
  FeaturedListContract.View {

    private FragmentDiscoverRecommendBinding binding;
    private FeaturedListContract.Presenter discoverPresenter;
    /**
     * Created along with the fragment, so the same adapter and its data are reused if the view is
     * rebuilt.
     */
    private FeaturedAdapter adapter = new FeaturedAdapter();


    @Override
    public View onCreateView(
      LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
        FragmentDiscoverRecommendBinding viewBinding = FragmentDiscoverRecommendBinding.inflate(inflater, container, false);
        binding = viewBinding;

        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The presenter must exist before the adapter is attached in onActivityCreated, because
        // the request listener uses it without a null check.
        initPresenter();

        RecyclerView recyclerView = binding.fragmentHomePage;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        binding.fragmentHomePage.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
                // Only game rows get a 10dp bottom gap. Other rows keep the zero offsets that
                // RecyclerView sets before this call.
                if (recyclerView.getChildViewHolder(view) instanceof GameListItemHolder) {
                    rect.bottom = DimenUtils.dpToPx(getContext(), 10.0f);
                }
            }
        });
        FeaturedAdapter adapter = this.adapter;
        com.chad.library.a.a.d.RowStatusView emptyView = new com.chad.library.a.a.d.RowStatusView();
        emptyView.init(getContext());
        emptyView.setEmptyText(R.string.state_common_no_data);
        adapter.setStatusView(emptyView);
        adapter.setOnRequestDataListener(new com.chad.library.a.a.OnRequestDataListener<com.chad.library.a.a.c.BaseData>() {
            @Override
            public final void onRequestData(int i, int j,
                    com.chad.library.a.a.OnLoadDataCompleteCallback<com.chad.library.a.a.c.BaseData> callback) {
                // Page index 0 is the first load, and every later index asks for more featured
                // items with the same arguments.
                if (i == 0) {
                    discoverPresenter.loadData(callback);
                } else {
                    // the third argument is left to its declared default
                    FeaturedListContract.Presenter.DefaultImpls.requestFeaturedList(discoverPresenter, i, j, null, callback, 4, null);
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paired with the unregister calls in onDestroyView(). EventBus throws when an already registered
        // subscriber registers again, so these calls must stay paired.
        EventBus.getDefault().register(this);
        LoginManager.getInstance().addListener(this);

        RecyclerView recyclerView = binding.fragmentHomePage;
        // Attaching the adapter is what lets it start requesting data through the listener set in
        // onViewCreated.
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        LoginManager.getInstance().removeListener(this);
    }

    private void initPresenter() {
        FeaturedPresenter featuredPresenter = new FeaturedPresenter(this);
        this.discoverPresenter = featuredPresenter;
    }

    @Override
    public MvpView getMvpView() {
        return this;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRefreshFeaturedEvent(CommonEvents.RefreshFeaturedEvent event) {
        // The reload runs 100 ms later on the list view's handler instead of straight from the
        // event.
        binding.fragmentHomePage.postDelayed(new Runnable() {
            @Override
            public final void run() {
                adapter.reload();
            }
        }, 100);
    }

    @Override
    public void onRefresh(int type) {
        // Types 1 and 2 reload the list from the first page, and other types do nothing.
        if (type == 1 || type == 2) {
            adapter.reload();
        }
    }
}
