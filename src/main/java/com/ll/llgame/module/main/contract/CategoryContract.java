/*
 * Links the category presenter and its view. The presenter is attached to a view, loads list data
 * into a BaseData callback and can be cleared. The view shows guess-you-like recommendations and
 * supplies the lifecycle host for requests.
 */
package com.ll.llgame.module.main.contract;

import com.chad.library.a.a.c.BaseData;
import com.chad.library.a.a.OnLoadDataCompleteCallback;
import com.common.proto.core.MvpView;
import com.ll.llgame.module.guessyoulike.model.GuessYouLikeItem;

import java.util.ArrayList;

public interface CategoryContract {

    /**
     * Desc: 界面Presenter
     */
    interface MainPresenterContract {

        //开始
        void clear();

        //加载列表数据
        void loadData(OnLoadDataCompleteCallback<BaseData> onLoadDataCompleteCallback);

        //绑定界面
        void attachView(MainViewContract view);
    }

    /**
     * Desc: 界面回调接口
     */
    interface MainViewContract {

        void showRecommend(ArrayList<GuessYouLikeItem> guessYouLikeItems);

        MvpView getLifeful();

    }

}
