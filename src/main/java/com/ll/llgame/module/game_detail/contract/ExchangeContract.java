/*
 * Declares an exchange view fed SoftInfo plus a total, an int type and a load callback, which can
 * be refreshed. Its callback reports a finished exchange and a pair of exchange and favorite state
 * flags.
 */
package com.ll.llgame.module.game_detail.contract;

import com.common.data.GameInfo;
import com.chad.library.a.a.OnLoadDataCompleteCallback;
import com.ll.llgame.module.game_detail.contract.ExchangeContract.ExchangeCallback;

public interface ExchangeContract {

    interface ExchangeView {

        void showExchanges(int total, int type, OnLoadDataCompleteCallback<?> adapter);

        void setSoftData(GameInfo.SoftInfo packageInfoRsp);

        void setCallback(ExchangeCallback callback);

        void refreshExchanges();
    }

    interface ExchangeCallback {

        void onExchangeDone();

        void onStateChanged(boolean exchange, boolean favorite);
    }

}
