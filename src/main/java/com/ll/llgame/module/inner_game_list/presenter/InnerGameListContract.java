/*
 * Pairs the zone list presenter, which loads one page for a list id and finishes through the
 * callback, with a view that exposes its host and takes the title and action type.
 */
package com.ll.llgame.module.inner_game_list.presenter;

import com.chad.library.a.a.OnLoadDataCompleteCallback;
import com.common.proto.core.MvpView;

/**
 * Desc: 专区游戏列表契约类
 */
public interface InnerGameListContract {

    /**
     * Desc: 界面Presenter
     */
    interface Presenter {
        void loadData(long id, int page, int pageSize, OnLoadDataCompleteCallback<?> onLoadDataCompleteCallback);
    }


    /**
     * Desc: 界面回调接口
     */
    interface View {
        MvpView getHost();

        void setTitle(String title);

        void setActionType(int type);
    }
}
