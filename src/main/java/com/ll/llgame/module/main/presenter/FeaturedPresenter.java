package com.ll.llgame.module.main.presenter;

import com.GPXX.Proto.FeaturedData;
import com.chad.library.a.a.c.BaseData;
import com.chad.library.a.a.OnLoadDataCompleteCallback;
import com.common.data.GameInfo;
import com.ll.llgame.module.main.contract.FeaturedListContract;
import com.ll.llgame.module.main.data.EmptyData;
import com.ll.llgame.module.main.data.FeaturedCountdownData;
import com.ll.llgame.module.main.data.FeaturedModuleTitleData;
import com.ll.llgame.module.main.data.ImportantGameData;
import com.ll.llgame.module.main.model.GameItem;
import com.ll.llgame.request.RecommendApi;
import com.proto.model.net.RequestCallback;
import com.proto.model.net.RequestCallbackWrapper;
import com.proto.model.net.RequestResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The featured tab's list. Page 0 brings the countdown, the important game and the module's title
 * before its games; the page that ends the list ends it with the bottom tips. A failure, a
 * non-zero code or a request that cannot be sent ends the loading with onLoadFailed().
 */
public class FeaturedPresenter implements FeaturedListContract.Presenter {
    private final FeaturedListContract.View view;

    public FeaturedPresenter(FeaturedListContract.View view) {
        this.view = view;
    }

    @Override
    public void loadData(OnLoadDataCompleteCallback<?> callback) {
        requestFeaturedList(0, com.chad.library.a.a.BaseQuickAdapter.PAGE_SIZE, null, callback);
    }

    /** list: rows put before the page's rows. */
    @Override
    public void requestFeaturedList(int page, int pageSize, List<BaseData> list, OnLoadDataCompleteCallback<?> callback) {
        boolean sent = RecommendApi.getFeaturedList(page, pageSize, new RequestCallbackWrapper(new RequestCallback() {
            @SuppressWarnings({"unchecked", "rawtypes"})
            @Override
            public void onSuccess(RequestResult result) {
                FeaturedData.FeaturedListRes res = (FeaturedData.FeaturedListRes) result.data;
                if (res == null || res.getCode() != 0) {
                    onFailure(result);
                    return;
                }
                List<BaseData> items = new ArrayList<>();
                if (list != null) {
                    items.addAll(list);
                }
                if (res.hasCountdown()) {
                    items.add(new FeaturedCountdownData(res.getCountdown()));
                }
                if (res.hasImportantGame()) {
                    items.add(new ImportantGameData().setData(res.getImportantGame()).setViewType(77001));
                }
                if (!res.getModuleTitle().isEmpty()) {
                    items.add(new FeaturedModuleTitleData(res.getModuleTitle()));
                }
                for (GameInfo.SoftInfo soft : res.getGamesList()) {
                    items.add(new GameItem(soft));
                }
                // The list asks for another page while a page fills pageSize rows, so the tips
                // come with the first page that cannot.
                if (res.getGamesCount() < pageSize && items.size() + 1 < pageSize) {
                    items.add(new EmptyData());
                }
                ((OnLoadDataCompleteCallback) callback).onLoadSucceed(items);
            }

            @Override
            public void onFailure(RequestResult result) {
                callback.onLoadFailed();
            }

            @Override
            public void onProgress(int current, int total) {
            }
        }, view.getMvpView()));
        if (!sent) {
            callback.onLoadFailed();
        }
    }
}
