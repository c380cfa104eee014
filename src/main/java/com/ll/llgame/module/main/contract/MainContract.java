/*
 * Links the main presenter and its view. The presenter starts, loads the list into a callback and
 * attaches or detaches the view. The view shows the quick entrance data with a first-login flag
 * and supplies its MVP host.
 */
package com.ll.llgame.module.main.contract;

import com.chad.library.a.a.OnLoadDataCompleteCallback;
import com.common.proto.core.MvpView;
import com.proto.model.HomeData;

public interface MainContract {

    /**
     * Desc: 界面Presenter
     */
    interface Presenter {

        //开始
        void start();


        //加载列表数据
        void loadList(OnLoadDataCompleteCallback onLoadDataCompleteCallback);

        //绑定界面
        void attachView(View view);

        //解绑界面
        void detachView();
    }

    /**
     * Desc: 界面回调接口
     */
    interface View {

        //显示数据
        void showData(HomeData.QuickEntrance quickEntrance, Boolean firstLogin);


        //获取宿主
        MvpView getMvpView();

    }
}
