/*
 * A home list driven by DiscoverPresenter, which may also supply a full-screen new-user gift
 * overlay. The adapter requests a single page through onLoadData, because load-more is off.
 * EventBus events reload the list, remove its first AdItemData row, or swap that row's banner.
 * showData inflates the overlay, sizes its image to fit the screen once the bitmap arrives, and
 * adds it to the activity. The KEY_GUIDE_NEW_USER_GIFT preference, set by dismissGift, stops the
 * overlay from being shown again.
 */
package com.ll.llgame.module.main.view.tab;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevio.basic_lib.util.glide.BitmapLoadListener;
import com.veltevio.basic_lib.util.glide.ImageLoader;
import com.common.proto.core.MvpView;
import com.ll.llgame.R;
import com.ll.llgame.core.account.LoginManager;
import com.ll.llgame.core.account.OnLoginStateListener;
import com.ll.llgame.databinding.FragmentDiscoverRecommendBinding;
import com.ll.llgame.databinding.LayoutNewUserGiftBinding;
import com.ll.llgame.helper.BannerClicker;
import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.module.common.view.base.BaseFragment;
import com.ll.llgame.module.main.contract.MainContract;
import com.ll.llgame.module.main.data.AdItemData;
import com.ll.llgame.module.main.discover.DiscoverPresenter;
import com.ll.llgame.module.main.view.adapter.MainMultiTypeAdapter;
import com.xxlib.utils.DimenUtils;
import com.proto.model.HomeData;
import com.xxlib.utils.storage.PrefUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoucherListFragment extends BaseFragment implements
        OnLoginStateListener, MainContract.View {

    private MainContract.Presenter presenter;

    private FragmentDiscoverRecommendBinding binding;

    /**
     * Stays null until showData inflates an overlay. Each showData call replaces it with a new
     * one.
     */
    private LayoutNewUserGiftBinding newUserGiftBinding;

    private MainMultiTypeAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding = FragmentDiscoverRecommendBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Attached here and detached in onDestroyView.
        presenter = new DiscoverPresenter();
        presenter.attachView(this);

        binding.fragmentHomePage.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new MainMultiTypeAdapter();
        // With load-more off, only the first page is ever requested.
        adapter.setEnableLoadMore(false);
        adapter.setOnRequestDataListener((com.chad.library.a.a.OnRequestDataListener<com.chad.library.a.a.c.BaseData>) this::onLoadData);
        com.chad.library.a.a.d.RowStatusView emptyView = new com.chad.library.a.a.d.RowStatusView();
        emptyView.init(getContext());
        emptyView.setEmptyText(R.string.state_common_no_data);
        adapter.setStatusView(emptyView);
        initScrollListener();


    }

    /**
     * The page arguments are ignored, and the presenter loads the whole list with the given
     * callback.
     */
    private void onLoadData(int i, int j, com.chad.library.a.a.OnLoadDataCompleteCallback callback) {
        presenter.loadList(callback);
    }

    private void initScrollListener() {
        binding.fragmentHomePage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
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
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter built in onViewCreated is attached here. The register calls below are undone
        // in onDestroyView().
        binding.fragmentHomePage.setAdapter(adapter);

        EventBus.getDefault().register(this);
        LoginManager.getInstance().addListener(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (presenter != null) {
            presenter.detachView();
        }

        EventBus.getDefault().unregister(this);
        LoginManager.getInstance().removeListener(this);
    }


    @Override
    public void showData(HomeData.QuickEntrance data, Boolean showCloseBtn) {
        // Once dismissGift has stored true, the overlay is never built again, even across
        // launches.
        if (PrefUtils.getBoolean("KEY_GUIDE_NEW_USER_GIFT", false)) {
            return;
        }

        if (TextUtils.isEmpty(data.getImageUrl())) {
            return;
        }

        // Inflated with no parent. It is added to the activity's content further down.
        newUserGiftBinding = LayoutNewUserGiftBinding.inflate(getLayoutInflater(), null, false);

        // The image loads asynchronously. A null bitmap leaves the image unsized and without a
        // click handler.
        ImageLoader.getInstance().loadBitmap(data.getImageUrl(), new BitmapLoadListener() {
            @Override
            public void onFinish(Bitmap bitmap) {
                if (bitmap == null) {
                    return;
                }

                // The image is fitted inside the screen minus 30dp on each side, keeping the
                // bitmap's aspect ratio. For example, on a 1080x1920 screen where 30dp is 90px,
                // the box is 900x1740. A 600x800 bitmap (ratio 1.33) becomes 900x1200. A 300x900
                // bitmap (ratio 3) would need 2700px of height, so it becomes 580x1740 instead.
                int bitmapWidth = bitmap.getWidth();
                int bitmapHeight = bitmap.getHeight();
                float bitmapRatio = (float) bitmapHeight / bitmapWidth;
                int realWidth = (int) ((DimenUtils.getScreenWidth() - DimenUtils.dpToPx(getContext(), 30) * 2));
                int realHeight = (int) ((DimenUtils.getScreenHeight() - DimenUtils.dpToPx(getContext(), 30) * 2));
                int fitWidth = (int) (realWidth);
                int fitHeight = (int) (realWidth * bitmapRatio);
                if (realHeight < fitHeight) {
                    fitWidth = (int) (realHeight / bitmapRatio);
                    fitHeight = realHeight;
                }
                ViewGroup.LayoutParams params = newUserGiftBinding.giftImage.getLayoutParams();
                params.width = fitWidth;
                params.height = fitHeight;
                // FIT_XY does not distort the image, because the box computed above already has
                // the bitmap's ratio.
                newUserGiftBinding.giftImage.setScaleType(ImageView.ScaleType.FIT_XY);
                newUserGiftBinding.giftImage.setImageBitmap(bitmap);
                newUserGiftBinding.giftImage.setOnClickListener((v) -> onEntranceClick(data, v));
            }

            private void onEntranceClick(HomeData.QuickEntrance data, View v) {
                BannerClicker.onBannerClick(getContext(), data);
            }
        });

        // Made visible right away, before the bitmap has arrived.
        newUserGiftBinding.giftImage.setVisibility(View.VISIBLE);
        if (showCloseBtn) {
            newUserGiftBinding.closeButton.setVisibility(View.VISIBLE);
            newUserGiftBinding.closeButton.setOnClickListener(this::onGiftCloseClick);
        }

        // Without an activity, the overlay is never attached, and dismissGift finds no parent.
        if (getActivity() != null) {
            getActivity().addContentView(newUserGiftBinding.getRoot(),
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }


    private void onGiftCloseClick(View view) {
        dismissGift();
    }

    private void dismissGift() {
        // The flag makes the dismissal permanent for later showData calls.
        PrefUtils.putBoolean("KEY_GUIDE_NEW_USER_GIFT", true);
        newUserGiftBinding.getRoot().setVisibility(View.GONE);
        // The overlay has no parent when no activity was there to lay it.
        ViewGroup parent = (ViewGroup) newUserGiftBinding.getRoot().getParent();
        if (parent != null) {
            parent.removeView(newUserGiftBinding.getRoot());
        }
    }

    @Override
    public void onRefresh(int type) {
        // Refresh type 1 closes a gift overlay that has not been dismissed yet. dismissGift also
        // sets the preference, so this close is permanent.
        if (type == 1 && newUserGiftBinding != null
                && newUserGiftBinding.getRoot() != null &&
                !PrefUtils.getBoolean("KEY_GUIDE_NEW_USER_GIFT", false)) {
            dismissGift();
        }
        if (type == 1 || type == 2) {
            adapter.reload();
        }
    }

    @Override
    public void scrollToTop() {
        binding.fragmentHomePage.scrollToPosition(0);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowNewUserVoucherGuideEvent(CommonEvents.ShowNewUserVoucherGuideEvent event) {
        adapter.reload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveNewUserVoucherEvent(
            CommonEvents.RemoveNewUserVoucherEvent event) {
        // An empty list has no AdItemData row to remove.
        if (adapter == null || adapter.getData().size() <= 0) {
            return;
        }

        // Only the first AdItemData row is removed. The method returns right after the removal, so
        // the loop never goes on over the changed list, which would throw
        // ConcurrentModificationException.
        for(com.chad.library.a.a.c.BaseData item : adapter.getData()) {
            if (item instanceof AdItemData) {
                adapter.getData().remove(item);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeNewUserGiftData(CommonEvents.ChangeNewUserGiftDataEvent event) {
        if (adapter == null || adapter.getData().size() <= 0) {
            return;
        }

        // Only the first AdItemData row gets the event's banner, and then the list is redrawn.
        for(com.chad.library.a.a.c.BaseData item : adapter.getData()) {
            if (item instanceof AdItemData) {
                ((AdItemData) item).setBanner(event.getBanner());
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public MvpView getMvpView() {
        return this;
    }
}
