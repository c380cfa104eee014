/*
 * Declares an activity view that takes the game's SoftInfo, a total, an int subject flag and a
 * load callback, and a callback interface through which activity data is requested as an MvpView.
 */
package com.ll.llgame.module.game_detail.contract;

import com.common.data.GameInfo;
import com.common.proto.core.MvpView;
import com.chad.library.a.a.OnLoadDataCompleteCallback;
import com.ll.llgame.module.game_detail.contract.ActivityContract.ActivityCallback;

public interface ActivityContract {

    interface ActivityView {

        /**
         * isShowSubject is an int flag, not a boolean.
         */
        void showActivities(int total, int isShowSubject, OnLoadDataCompleteCallback<?> adapter);

        void setSoftData(GameInfo.SoftInfo packageInfoRsp);

        void setCallback(ActivityCallback callback);

    }

    interface ActivityCallback {

        MvpView getActivityData();

    }

}
