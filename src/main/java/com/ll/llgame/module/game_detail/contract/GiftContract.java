/*
 * Declares a gift view fed SoftInfo, a total, an int type and a load callback, refreshable on
 * demand. Its callback reports only that gifts changed.
 */
package com.ll.llgame.module.game_detail.contract;

import com.common.data.GameInfo;
import com.chad.library.a.a.OnLoadDataCompleteCallback;
import com.ll.llgame.module.game_detail.contract.GiftContract.GiftCallback;

public interface GiftContract {

    interface GiftView {

        void showGifts(int total, int type, OnLoadDataCompleteCallback<?> adapter);

        void setSoftData(GameInfo.SoftInfo packageInfoRsp);

        void setCallback(GiftCallback callback);

        void refreshGifts();

    }

    interface GiftCallback {

        void onGiftChanged();

    }

}
