/*
 * Shows one zone game list. onCreate inflates the binding, then reads the list id from the intent,
 * creates the presenter, wires the back button and sets up the RecyclerView. The adapter sends
 * each page request to the presenter with that id. The presenter then calls setTitle and
 * setActionType, which update the title bar and report analytics events. readIntent and
 * initPresenter run before initRecyclerView, so the id and presenter are set before the adapter's
 * request listener can use them.
 */
package com.ll.llgame.module.inner_game_list.view.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.c.BaseData;
import com.chad.library.a.a.d.OverlayStatusView;
import com.chad.library.a.a.d.StatusView;
import com.common.proto.core.MvpView;
import com.veltevio.analytics.core.Analytics;
import com.ll.llgame.databinding.ActivityInnerGameListBinding;
import com.ll.llgame.module.common.view.widget.GameListItemHolder;
import com.ll.llgame.module.inner_game_list.adapter.InnerGameListAdapter;
import com.ll.llgame.module.inner_game_list.presenter.InnerGameListContract;
import com.ll.llgame.module.inner_game_list.presenter.InnerGameListPresenter;
import com.ll.llgame.init.PageJumper;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.xxlib.utils.DimenUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

/**
 * Desc: 专区游戏列表
 */
public final class InnerGameListActivity extends BaseActivity implements InnerGameListContract.View {
    public static final Companion Companion = new Companion(null);
    private ActivityInnerGameListBinding binding;
    private InnerGameListContract.Presenter presenter;
    /**
     * Stays 0 when the intent has no list id extra, and that 0 is then sent with every page
     * request.
     */
    private long gameListId;
    /**
     * Holds the title as actually shown, including the fallback, so the voucher click reports the
     * same text.
     */
    private String titleText = "专区";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityInnerGameListBinding inflate = ActivityInnerGameListBinding.inflate(getLayoutInflater());
        binding = inflate;
        setContentView((View) binding.getRoot());
        initAll();
    }


    private void initAll() {
        readIntent();
        initPresenter();
        initTitleBar();
        initRecyclerView();
    }

    private void readIntent() {
        if (getIntent().hasExtra("INTENT_KEY_OF_GAME_LIST_ID")) {
            gameListId = getIntent().getLongExtra("INTENT_KEY_OF_GAME_LIST_ID", 0L);
        }
    }

    private void initPresenter() {
        presenter = new InnerGameListPresenter(this);
    }


    private void initTitleBar() {
        binding.titleBar.setLeftImgOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                finish();
            }
        });
    }

    private void initRecyclerView() {
        RecyclerView recyclerView = binding.list;
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    
        RecyclerView recyclerView2 = binding.list;
        InnerGameListAdapter adapter = new InnerGameListAdapter();
        // The status view is attached over the list inside the root layout and given to the
        // adapter, which uses it to show its status overlay.
        OverlayStatusView dataLoader = new OverlayStatusView();
        ViewGroup root = (ViewGroup) this.binding.getRoot();
        RecyclerView list = this.binding.list;
        dataLoader.attachTo(root, list);
        adapter.setStatusView((StatusView) dataLoader);
        // Reads presenter and gameListId at request time, not when the listener is created; the
        // presenter completes the page through the given callback.
        adapter.setOnRequestDataListener(new com.chad.library.a.a.OnRequestDataListener<BaseData>() {
            @Override
            public final void onRequestData(int page, int pageSize, com.chad.library.a.a.OnLoadDataCompleteCallback<BaseData> onLoadDataCompleteCallback) {
                InnerGameListContract.Presenter presenter = InnerGameListActivity.this.presenter;
                long gameListId = InnerGameListActivity.this.gameListId;
                presenter.loadData(gameListId, page, pageSize, onLoadDataCompleteCallback);
            }
        });
        recyclerView2.setAdapter((RecyclerView.Adapter) adapter);
        // Game rows get a 10dp top gap, and whatever view sits at the last adapter position gets a
        // 10dp bottom gap; with 5 items, position 4 gets the bottom gap.
        binding.list.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildViewHolder(view) instanceof GameListItemHolder) {
                    outRect.top = DimenUtils.dpToPx(InnerGameListActivity.this, 10.0f);
                }
                int position = parent.getChildAdapterPosition(view);
                RecyclerView.Adapter recyclerAdapter = parent.getAdapter();
                Integer lastIndex;
                // With no adapter set, lastIndex stays null and no bottom gap is added.
                if (recyclerAdapter != null) {
                    lastIndex = Integer.valueOf(recyclerAdapter.getItemCount() - 1);
                } else {
                    lastIndex = null;
                }
                if (lastIndex != null && position == lastIndex.intValue()) {
                    outRect.bottom = DimenUtils.dpToPx(InnerGameListActivity.this, 10.0f);
                }
            }
        });

    }


    @Override
    public void setTitle(String title) {
        // A blank title, empty or only whitespace, falls back to 专区, but the analytics event below
        // still reports the raw title passed in.
        titleText = !StringsKt.isBlank(title) ? title : "专区";
        GPGameTitleBar titleBar = binding.titleBar;
        TextView midTitle = titleBar.getMidTitle();
        midTitle.setText(titleText);
        Analytics.getInstance().newEvent().put("page", title).report(201565);

    }


    @Override
    public void setActionType(int type) {
        // 仅类型 3 显示“我的代金券”入口
        if (type != 3) {
            return;
        }
        // Only reached for type 3; calling again just sets the same right text and replaces the
        // listener.
        GPGameTitleBar titleBar = binding.titleBar;
        titleBar.setRightText("我的代金券");
        GPGameTitleBar titleBar2 = binding.titleBar;
        titleBar2.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Opens the voucher page, then reports titleText, which holds the fallback when
                // the given title was blank.
                PageJumper.openMyVoucher$default(0, 1, null);
                Analytics.getInstance().newEvent().put("page", InnerGameListActivity.this.titleText).report(201568);
            }
        });
    }


    @Override
    public MvpView getHost() {
        // The activity itself is the MVP host given to the presenter.
        return (MvpView) this;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
