/*
 * Declares a subject view that receives SoftInfo, subject and data-list totals, and single pages
 * described by an append flag, timestamp, page size and page index. Its callback supplies subject
 * data as an MvpView and receives the loaded GuessYouLikeItem list.
 */
package com.ll.llgame.module.game_detail.contract;

import com.common.data.GameInfo;
import com.common.proto.core.MvpView;
import com.chad.library.a.a.OnLoadDataCompleteCallback;
import com.ll.llgame.module.game_detail.contract.SubjectContract.SubjectCallback;
import com.ll.llgame.module.guessyoulike.model.GuessYouLikeItem;

import java.util.ArrayList;

public interface SubjectContract {

    interface SubjectView {

        void showSubjects(int totalSubjects, int totalDataLists, OnLoadDataCompleteCallback<?> adapter);

        void setSoftData(GameInfo.SoftInfo packageInfoRsp);

        void setCallback(SubjectCallback callback);

        void showSubjectPage(boolean isAppend, long timestamp, int pageSize, int pageIndex, OnLoadDataCompleteCallback<?> adapter);

    }

    interface SubjectCallback {

        MvpView getSubjectData();

        void onSubjectsLoaded(ArrayList<GuessYouLikeItem> guessYouLikeItems);

    }

}
