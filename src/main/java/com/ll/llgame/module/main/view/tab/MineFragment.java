/*
 * Shows the user's "mine" page as one RecyclerView filled by MineTabAdapter, with data loaded
 * through MainPresenter. onCreateView inflates the binding and registers the fragment with
 * LoginManager and EventBus; onDestroyView removes both registrations. onViewCreated then measures
 * the top bar, creates the presenter, builds the list, and adds a scroll listener. Login changes
 * and several EventBus events clear and reload the adapter. The scroll listener moves a background
 * image with the list, fades the top bar's background in from that image's offset, and posts
 * scroll-direction events. The presenter reaches back through showRecommend to fill one
 * recommendation section in place.
 */
package com.ll.llgame.module.main.view.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.databinding.MineFragmentBinding;
import com.ll.llgame.core.account.LoginManager;
import com.ll.llgame.core.account.OnLoginStateListener;
import com.ll.llgame.module.guessyoulike.model.GuessYouLikeItem;
import com.ll.llgame.module.guessyoulike.model.RecommendSection;
import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.module.common.view.base.BaseFragment;
import com.ll.llgame.module.main.contract.CategoryContract.MainPresenterContract;
import com.ll.llgame.module.main.contract.CategoryContract.MainViewContract;
import com.ll.llgame.module.main.discover.MainPresenter;
import com.ll.llgame.module.main.view.adapter.MineTabAdapter;
import com.ll.llgame.module.main.view.widget.MineTopBar;
import com.xxlib.utils.ViewUtils;
import com.xxlib.utils.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.common.proto.core.MvpView;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/** 我的界面页 */
public final class MineFragment extends BaseFragment implements OnLoginStateListener,
        MainViewContract {

    /**
     * Only cleared, in clearFindViewByIdCache; nothing in this class fills it.
     */
    private HashMap viewCache;
    private MineTabAdapter adapter;
    private MainPresenterContract presenter;
    /**
     * Measured once in initTopBarHeight; the scroll listener divides by it, so the background
     * offset maps to an alpha.
     */
    private float topBarHeight;
    /**
     * Written only by onShowTopBarUserView, where it records the last shown or hidden state that
     * got past the early returns.
     */
    private boolean topBarUserViewShown;
    public static final Companion Companion = new Companion(null);
    /**
     * Null until onCreateView; most readers assert it is non-null, while scrollToTop checks for
     * null instead.
     */
    private MineFragmentBinding binding;

    public MineFragment() {
    }

    /**
     * Registration happens here and is undone in onDestroyView, so each view creation pairs with
     * one removal; EventBus throws if the same subscriber registers twice without unregistering.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        binding = MineFragmentBinding.inflate(inflater, container, false);
        LoginManager.getInstance().addListener((OnLoginStateListener) this);
        EventBus.getDefault().register(this);
        MineFragmentBinding fragmentMine = this.binding;
        Intrinsics.checkNotNull(fragmentMine);
        return (View) fragmentMine.getRoot();
    }

    /**
     * Order matters: the top bar height is read before the scroll listener uses it, and the
     * presenter exists before the adapter can ask it for data.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        initTopBarHeight();
        initPresenter();
        initRecyclerView();
        initScrollListener();
    }

    /**
     * Stores whatever height ViewUtils reports for the top bar view at this point in the view's
     * setup.
     */
    private final void initTopBarHeight() {
        MineFragmentBinding fragmentMine = this.binding;
        Intrinsics.checkNotNull(fragmentMine);
        this.topBarHeight = ViewUtils.getViewHeight((View) fragmentMine.mineTopBar);
    }

    /**
     * attachView links the presenter to this fragment as its MainViewContract, so it can call
     * showRecommend and getLifeful.
     */
    private final void initPresenter() {
        MainPresenterContract mainPresenter = new MainPresenter();
        this.presenter = mainPresenter;
        if (mainPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        mainPresenter.attachView((MainViewContract) this);
    }

    /**
     * Builds the vertical list, its status view and the adapter. Data is pulled, not pushed: the
     * adapter calls the request listener, and the presenter answers through the callback it is
     * given.
     */
    private final void initRecyclerView() {
        MineFragmentBinding fragmentMine = this.binding;
        Intrinsics.checkNotNull(fragmentMine);
        RecyclerView recyclerView = fragmentMine.mineRecyclerView;
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "binding!!.mineRecyclerView");
        recyclerView.setLayoutManager((RecyclerView.LayoutManager) new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Given to the adapter as its status view, after init with the current context.
        com.chad.library.a.a.d.RowStatusView noDataEmptyView = new com.chad.library.a.a.d.RowStatusView();
        noDataEmptyView.init(getContext());
        MineTabAdapter mineTabAdapter = new MineTabAdapter();
        this.adapter = mineTabAdapter;
        if (mineTabAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        // Load-more is off, so data requests come from the first load or from reload(), not from
        // scrolling to the end.
        mineTabAdapter.setEnableLoadMore(false);
        MineTabAdapter mineTabAdapter2 = this.adapter;
        if (mineTabAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        mineTabAdapter2.setStatusView((com.chad.library.a.a.d.StatusView) noDataEmptyView);
        MineTabAdapter mineTabAdapter3 = this.adapter;
        if (mineTabAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        // Listens for data changes only until the adapter holds at least one item.
        mineTabAdapter3.registerAdapterDataObserver((RecyclerView.AdapterDataObserver) new RecyclerView.AdapterDataObserver() {

            @Override
            public void onChanged() {
                super.onChanged();
                // Unregister once the adapter has received its first data.
                if (com.ll.llgame.module.main.view.tab.MineFragment.getAdapter(com.ll.llgame.module.main.view.tab.MineFragment.this).getData().size() > 0) {
                    com.ll.llgame.module.main.view.tab.MineFragment.getAdapter(com.ll.llgame.module.main.view.tab.MineFragment.this).unregisterAdapterDataObserver((RecyclerView.AdapterDataObserver) this);
                }
            }
        });
        MineTabAdapter mineTabAdapter4 = this.adapter;
        if (mineTabAdapter4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        // page and pageSize are not passed on; each request clears the presenter's state and
        // reloads from the start through adapterAgent.
        mineTabAdapter4.setOnRequestDataListener((com.chad.library.a.a.OnRequestDataListener) new com.chad.library.a.a.OnRequestDataListener<com.chad.library.a.a.c.BaseData>() {

            @Override
            public final void onRequestData(int page, int pageSize, com.chad.library.a.a.OnLoadDataCompleteCallback<com.chad.library.a.a.c.BaseData> adapterAgent) {
                com.ll.llgame.module.main.view.tab.MineFragment.getPresenter(com.ll.llgame.module.main.view.tab.MineFragment.this).clear();
                com.ll.llgame.module.main.view.tab.MineFragment.getPresenter(com.ll.llgame.module.main.view.tab.MineFragment.this).loadData(adapterAgent);
            }
        });
        MineFragmentBinding fragmentMine3 = this.binding;
        Intrinsics.checkNotNull(fragmentMine3);
        RecyclerView recyclerView2 = fragmentMine3.mineRecyclerView;
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "binding!!.mineRecyclerView");
        MineTabAdapter mineTabAdapter5 = this.adapter;
        if (mineTabAdapter5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        recyclerView2.setAdapter((RecyclerView.Adapter) mineTabAdapter5);
    }

    /**
     * Only states 1 and 2 clear and reload the list; any other state is ignored.
     */
    @Override
    public void onRefresh(int state) {
        if (state == 1 || state == 2) {
            MineTabAdapter mineTabAdapter = this.adapter;
            if (mineTabAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            }
            mineTabAdapter.clearData();
            MineTabAdapter mineTabAdapter2 = this.adapter;
            if (mineTabAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            }
            mineTabAdapter2.reload();
        }
    }

    /**
     * Undoes both registrations from onCreateView so neither LoginManager nor EventBus keeps
     * calling into a fragment without a view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LoginManager.getInstance().removeListener((OnLoginStateListener) this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so reload() touches the adapter from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRechargeSuccess(CommonEvents.RechargeSuccessEvent rechargeSuccessEvent) {
        MineTabAdapter mineTabAdapter = this.adapter;
        if (mineTabAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        mineTabAdapter.reload();
    }

    /**
     * The event's contents are not read; any such event triggers a full reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRefreshUserData(CommonEvents.RefreshUserDataEvent refreshUserDataEvent) {
        MineTabAdapter mineTabAdapter = this.adapter;
        if (mineTabAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        mineTabAdapter.reload();
    }

    /**
     * checkParameterIsNotNull throws on a null event before the reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRefreshRecycleRedemptionAmount(CommonEvents.RecycleRecordRefreshEvent recycleSuccessPopupViewEvent) {
        Intrinsics.checkParameterIsNotNull(recycleSuccessPopupViewEvent, "recycleSuccessPopupViewEvent");
        MineTabAdapter mineTabAdapter = this.adapter;
        if (mineTabAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        mineTabAdapter.reload();
    }

    /**
     * Same handling as the handler above: a null event throws, otherwise the list reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRefreshRecycleAmount(CommonEvents.RefreshRecycleAmountEvent recycleSuccessPopupViewEvent) {
        Intrinsics.checkParameterIsNotNull(recycleSuccessPopupViewEvent, "recycleSuccessPopupViewEvent");
        MineTabAdapter mineTabAdapter = this.adapter;
        if (mineTabAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        mineTabAdapter.reload();
    }

    /**
     * A null event is ignored. A show request returns early when the top bar already reports its
     * user view as shown, and a hide request returns early when it is already hidden. Otherwise
     * the requested state is only stored in topBarUserViewShown; no view is changed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onShowTopBarUserView(CommonEvents.TopBarUserViewEvent topBarUserViewEvent) {
        if (topBarUserViewEvent != null) {
            if (topBarUserViewEvent.isShow()) {
                MineFragmentBinding fragmentMine = this.binding;
                Intrinsics.checkNotNull(fragmentMine);
                MineTopBar mTopBar = fragmentMine.mineTopBar;
                Intrinsics.checkExpressionValueIsNotNull(mTopBar, "binding!!.mineTopBar");
                if (mTopBar.isUserViewShown()) {
                    return;
                }
            }
            if (!topBarUserViewEvent.isShow()) {
                MineFragmentBinding fragmentMine = this.binding;
                Intrinsics.checkNotNull(fragmentMine);
                MineTopBar mTopBar = fragmentMine.mineTopBar;
                Intrinsics.checkExpressionValueIsNotNull(mTopBar, "binding!!.mineTopBar");
                if (!mTopBar.isUserViewShown()) {
                    return;
                }
            }
            if (topBarUserViewEvent.isShow()) {
                if (!this.topBarUserViewShown) {
                    this.topBarUserViewShown = true;
                }
            } else if (this.topBarUserViewShown) {
                this.topBarUserViewShown = false;
            }
        }
    }

    /**
     * Returns this fragment cast to MvpView.
     */
    @Override
    public MvpView getLifeful() {
        return (MvpView) this;
    }

    /**
     * Replaces the items of the first RecommendSection with display type 2, then passes that
     * section's position to notifyItemChanged(index). Only the first matching section is changed.
     */
    @Override
    public void showRecommend(ArrayList<GuessYouLikeItem> items) {
        MineTabAdapter mineTabAdapter = this.adapter;
        if (mineTabAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        // index counts entries before the match, because break runs before index++. For data
        // [header, RecommendSection type 1, RecommendSection type 2], index ends at 2. items must
        // be non-null when a matching section exists, or checkNotNull throws.
        int index = 0;
        for (com.chad.library.a.a.c.BaseData entity : mineTabAdapter.getData()) {
            if (entity instanceof RecommendSection) {
                RecommendSection section = (RecommendSection) entity;
                if (section.getDisplayType() == 2) {
                    section.getItems().clear();
                    ArrayList<GuessYouLikeItem> sectionItems = section.getItems();
                    Intrinsics.checkNotNull(items);
                    sectionItems.addAll(items);
                    break;
                }
            }
            index++;
        }
        MineTabAdapter mineTabAdapter2 = this.adapter;
        if (mineTabAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        // Refreshes only the one row whose section list was edited in place, not the whole list.
        mineTabAdapter2.notifyItemChanged(index);
    }

    /**
     * Does nothing when the binding or the list is null, so a call before the view exists or after
     * it is gone is ignored.
     */
    @Override
    public void scrollToTop() {
        MineFragmentBinding fragmentMine = this.binding;
        if (fragmentMine != null) {
            RecyclerView recyclerView = fragmentMine.mineRecyclerView;
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
            }
        }
    }

    /**
     * Adds one listener that handles three things on every scroll step: direction events,
     * background movement and top-bar alpha.
     */
    private final void initScrollListener() {
        MineFragmentBinding fragmentMine = this.binding;
        Intrinsics.checkNotNull(fragmentMine);
        fragmentMine.mineRecyclerView.addOnScrollListener((RecyclerView.OnScrollListener) new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
                super.onScrolled(recyclerView, dx, dy);
                // These events are posted only while the list is moving. A zero dy counts as the
                // else branch.
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    if (dy < 0) {
                        EventBus.getDefault().post(new CommonEvents.ScrollUpEvent());
                    } else {
                        EventBus.getDefault().post(new CommonEvents.HideMainFloatAdEvent());
                    }
                }
                // Moves the background image by the opposite of dy so it tracks the list content.
                // Scrolling down 30px moves it 30px up.
                MineFragmentBinding fragmentMine = com.ll.llgame.module.main.view.tab.MineFragment.getBinding(com.ll.llgame.module.main.view.tab.MineFragment.this);
                Intrinsics.checkNotNull(fragmentMine);
                ImageView mIvBg = fragmentMine.mineIvBg;
                Intrinsics.checkExpressionValueIsNotNull(mIvBg, "binding!!.mineIvBg");
                MineFragmentBinding fragmentMine2 = com.ll.llgame.module.main.view.tab.MineFragment.getBinding(com.ll.llgame.module.main.view.tab.MineFragment.this);
                Intrinsics.checkNotNull(fragmentMine2);
                ImageView mIvBg2 = fragmentMine2.mineIvBg;
                Intrinsics.checkExpressionValueIsNotNull(mIvBg2, "binding!!.mineIvBg");
                mIvBg.setY(mIvBg2.getY() - ((float) dy));
                MineFragmentBinding fragmentMine3 = com.ll.llgame.module.main.view.tab.MineFragment.getBinding(com.ll.llgame.module.main.view.tab.MineFragment.this);
                Intrinsics.checkNotNull(fragmentMine3);
                ImageView mIvBg3 = fragmentMine3.mineIvBg;
                Intrinsics.checkExpressionValueIsNotNull(mIvBg3, "binding!!.mineIvBg");
                float y = mIvBg3.getY();
                // Once the image has moved above the top, the top bar's alpha is its distance
                // above the top divided by topBarHeight. For y = -60 and a top bar height of 120,
                // alpha = 0.5. The ratio is not capped, so it passes 1 once the image is more than
                // one top-bar height above the top.
                if (y < 0) {
                    float alpha = Math.abs(y) / com.ll.llgame.module.main.view.tab.MineFragment.getTopBarHeight(com.ll.llgame.module.main.view.tab.MineFragment.this);
                    Logger.log("MineFragment", "alpha ： " + alpha);
                    MineFragmentBinding fragmentMine4 = com.ll.llgame.module.main.view.tab.MineFragment.getBinding(com.ll.llgame.module.main.view.tab.MineFragment.this);
                    Intrinsics.checkNotNull(fragmentMine4);
                    MineTopBar mTopBar = fragmentMine4.mineTopBar;
                    mTopBar.setBackgroundAlpha(alpha);
                    return;
                }
                // At or below the top, the bar background stays fully transparent.
                MineFragmentBinding fragmentMine5 = com.ll.llgame.module.main.view.tab.MineFragment.getBinding(com.ll.llgame.module.main.view.tab.MineFragment.this);
                Intrinsics.checkNotNull(fragmentMine5);
                MineTopBar mTopBar2 = fragmentMine5.mineTopBar;
                mTopBar2.setBackgroundAlpha(0.0f);
            }
        });
    }

    /**
     * Does nothing when viewCache is null.
     */
    @Override
    public void clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Clears the view cache after the base fragment's own teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        clearFindViewByIdCache();
    }

    /**
     * Has no members; the public constructor taking a DefaultConstructorMarker only delegates to
     * the private one.
     */
    public static final class Companion {

        private Companion() {
        }

        /* synthetic */ public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Used by the inner listeners to reach the private adapter; throws if it is still null.
     */
    public static final MineTabAdapter getAdapter(MineFragment fragment) {
        MineTabAdapter mineTabAdapter = fragment.adapter;
        if (mineTabAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        return mineTabAdapter;
    }

    /**
     * Like getAdapter, this throws if initPresenter has not run yet.
     */
    public static final MainPresenterContract getPresenter(MineFragment fragment) {
        MainPresenterContract presenter = fragment.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        return presenter;
    }

    /**
     * May return null before onCreateView, so callers assert non-null themselves.
     */
    public static final MineFragmentBinding getBinding(MineFragment fragment) {
        return fragment.binding;
    }

    /**
     * Returns 0 until initTopBarHeight has run.
     */
    public static final float getTopBarHeight(MineFragment fragment) {
        return fragment.topBarHeight;
    }
}
