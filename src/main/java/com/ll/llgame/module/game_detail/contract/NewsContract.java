/*
 * Declares a news view fed SoftInfo, a total, an int type and a load callback; its callback
 * interface declares nothing.
 */
package com.ll.llgame.module.game_detail.contract;

import com.common.data.GameInfo;
import com.chad.library.a.a.OnLoadDataCompleteCallback;

public interface NewsContract {

    interface NewsView {

        void showNews(int total, int type, OnLoadDataCompleteCallback<?> adapter);

        void setSoftData(GameInfo.SoftInfo packageInfoRsp);

    }

    interface NewsCallback {

    }

}
