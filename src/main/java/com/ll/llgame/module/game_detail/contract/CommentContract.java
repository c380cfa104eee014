/*
 * Declares a comment view that receives the game's SoftInfo and SoftInfoEx, a comment total, an
 * int comment flag, an authors string, a version id and a load callback, and can be told to
 * refresh. Its callback interface declares no methods.
 */
package com.ll.llgame.module.game_detail.contract;

import com.common.data.GameInfo;
import com.chad.library.a.a.OnLoadDataCompleteCallback;
import com.ll.llgame.module.game_detail.contract.CommentContract.CommentCallback;

public interface CommentContract {

    interface CommentView {

        void showComments(int total, int canComment, String authors, long versionId, OnLoadDataCompleteCallback<?> adapter);

        void setSoftData(GameInfo.SoftInfo packageInfoRsp);

        void setSoftDataEx(GameInfo.SoftInfoEx softDataEx);

        void setCallback(CommentCallback callback);

        void refreshComments();

    }

    interface CommentCallback {

    }

}
