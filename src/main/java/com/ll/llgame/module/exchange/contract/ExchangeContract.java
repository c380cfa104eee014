/*
 * Pairs the exchange records' view and presenter: attachView gives the presenter its view, and the
 * presenter loads record pages into adapter callbacks, cancels sales and requests redemptions.
 */
package com.ll.llgame.module.exchange.contract;

import com.chad.library.a.a.c.BaseData;
import com.chad.library.a.a.OnLoadDataCompleteCallback;
import com.common.proto.core.MvpView;

public interface ExchangeContract {
    interface View {
        MvpView getBaseView();

        void dismissLoadingDialog();

        void reportRedeemSuccess();
    }

    interface Presenter {
        void attachView(View view);

        void requestRecordList(int page, int pageSize, OnLoadDataCompleteCallback<BaseData> callback);

        void requestSaleRecordList(int tab, int page, int pageSize, OnLoadDataCompleteCallback<BaseData> callback);

        /** done runs once the server answered. */
        void requestCancelSale(long id, Runnable done);

        /** The answer comes as a CommonEvents.AccountRedemptionEvent. */
        void requestRedemption(long id);
    }
}
