package com.ll.llgame.module.exchange.contract;

import com.chad.library.a.a.c.c_2;
import com.chad.library.a.a.e;
import com.common.proto.core.MvpView;

public interface ExchangeContract {
    interface View {
        MvpView getBaseView();

        void dismissLoadingDialog();

        void reportRedeemSuccess();
    }

    interface Presenter {
        void attachView(View view);

        void requestRecordList(int page, int pageSize, e<c_2> callback);

        void requestSaleRecordList(int tab, int page, int pageSize, e<c_2> callback);

        /** done runs once the server answered. */
        void requestCancelSale(long id, Runnable done);

        /** The answer comes as a CommonEvents.AccountRedemptionEvent. */
        void requestRedemption(long id);
    }
}
