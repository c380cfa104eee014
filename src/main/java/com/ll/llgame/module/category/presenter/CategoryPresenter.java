/*
 * Loads the whole category page in one request: setAdapter sends RecommendApi.getCategories and,
 * on an answer, builds the rows and hands them to the adapter's callback. The rows are a
 * QuickEntranceBean only when there are entrances, then always one CategoryListBean. The
 * categories are also stored into CategoryNames. setDataSource must be called before setAdapter,
 * since the request's host comes from the data source's getSoftData.
 */
package com.ll.llgame.module.category.presenter;

import com.chad.library.a.a.OnLoadDataCompleteCallback;
import com.ll.llgame.module.category.bean.CategoryListBean;
import com.ll.llgame.module.category.bean.QuickEntranceBean;
import com.ll.llgame.module.category.callback.CategoryCallbacks;
import com.ll.llgame.core.init.CategoryNames;
import com.ll.llgame.request.RecommendApi;
import com.proto.model.CategoryResponse;
import com.proto.model.net.RequestCallback;
import com.proto.model.net.RequestCallbackWrapper;
import com.proto.model.net.RequestResult;

import java.util.ArrayList;
import java.util.List;

/** Loads the category page: the quick entrances row (when there are any), then the categories. */
public final class CategoryPresenter implements CategoryCallbacks.CategoryListener {
    private CategoryCallbacks.DataSource dataSource;

    @Override
    public void setDataSource(CategoryCallbacks.DataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void setAdapter(OnLoadDataCompleteCallback<?> adapter) {
        if (!RecommendApi.getCategories(new RequestCallbackWrapper(new RequestCallback() {
            @Override
            public void onSuccess(RequestResult result) {
                // An answer without data is handled as a failure, so the adapter is still told the
                // load ended.
                if (result.data == null) {
                    onFailure(result);
                    return;
                }
                CategoryResponse.CategoryRes res = (CategoryResponse.CategoryRes) result.data;
                List<Object> items = new ArrayList<>();
                // With zero entrances that row is left out and the categories row comes first;
                // with three, the list is entrances then categories.
                if (res.getEntrancesCount() > 0) {
                    QuickEntranceBean entrances = new QuickEntranceBean();
                    entrances.setQuickEntrances(res.getEntrancesList());
                    items.add(entrances);
                }
                CategoryNames.get().put(res.getCategoriesList());
                CategoryListBean categories = new CategoryListBean();
                categories.setCategoryList(res.getCategoriesList());
                items.add(categories);
                adapter.onLoadSucceed(items);
            }

            @Override
            public void onFailure(RequestResult result) {
                adapter.onLoadFailed();
            }

            @Override
            public void onProgress(int current, int total) {
            }
        }, dataSource.getSoftData()))) {
            // getCategories returns false when it cannot send; no callback will come, so the load
            // fails now.
            adapter.onLoadFailed();
        }
    }
}
