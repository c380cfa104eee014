/*
 * Links a paged list presenter, which loads pages by page tag, page and page size into a callback
 * and binds to a view, with a view that supplies its MVP host.
 */
package com.ll.llgame.module.main.contract;

import com.chad.library.a.a.OnLoadDataCompleteCallback;
import com.common.proto.core.MvpView;

public interface ListContract {

    /**
     * Desc: 界面Presenter
     */
    interface Presenter {

        //加载列表数据
        void loadData(long pageTag, int page, int pageSize, OnLoadDataCompleteCallback onLoadDataCompleteCallback);

        //绑定界面
        void attachView(View view);

    }

    /**
     * Desc: 界面回调接口
     */
    interface View {

        //获取宿主
        MvpView getMvpView();

    }
}
