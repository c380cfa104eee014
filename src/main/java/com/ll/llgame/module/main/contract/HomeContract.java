package com.ll.llgame.module.main.contract;

import com.chad.library.a.a.OnLoadDataCompleteCallback;
import com.common.proto.SaleProto;
import com.common.proto.core.MvpView;

import java.util.List;

/**
 * showItems receives SaleProto.SaleItemInfo entries directly, while loadData passes state and
 * version along with its completion callback.
 */
public interface HomeContract {
    interface Presenter {

        /**
         * 界面开始
         */
        void start();


        /**
         * 界面结束
         */
        void stop();


        /**
         * 加载列表
         *
         * @param onLoadDataCompleteCallback 加载完成回调
         */
        void loadData(int state, int version, OnLoadDataCompleteCallback onLoadDataCompleteCallback);


        /**
         * 绑定界面
         *
         * @param view 界面
         */
        void attachView(View view);
    }

    interface View {

        /**
         * 显示加载框
         */
        void showLoading();

        /**
         * 显示列表
         *
         * @param list 列表
         */
        void showItems(List<SaleProto.SaleItemInfo> list);

        /**
         * 隐藏加载框
         */
        void hideLoading();

        /**
         * 显示错误
         *
         * @param errorMsg 错误信息
         */
        void showError(String errorMsg);

        /**
         * 获得宿主
         *
         * @return 宿主
         */
        MvpView getHost();
    }
}
