/*
 * Pairs a detail page view with a callback. The view can show an error, hide loading, show
 * SoftInfo and SoftDataEx, select a tab by int and refresh. The callback reports page load (long
 * total, gift/welfare flag, selected tab), start, progress, favorite state and name changes.
 */
package com.ll.llgame.module.game_detail.contract;

import com.common.data.GameInfo;
import com.common.proto.core.MvpView;
import com.chad.library.a.a.OnLoadDataCompleteCallback;

public interface DetailContract {

    interface DetailView {

        void showError();

        void hideLoading();

        MvpView getDetailData();

        void notifyDataChanged();

        void showSoftData(GameInfo.SoftInfo packageInfoRsp);

        void showSoftDataEx(GameInfo.SoftDataEx softInfoEx);

        void selectTab(int tab);

        void refresh();

    }

    interface DetailCallback {

        void onPageLoaded(long total, int isForceShowGiftOrWelfare, int selectTab, OnLoadDataCompleteCallback<?> adapter);

        void onFavoriteChanged(boolean isFollowed);

        void onNameChanged(String appName);

        void onStart();

        void onProgress(long total);
    }

}
