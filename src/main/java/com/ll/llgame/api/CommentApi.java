package com.ll.llgame.api;

import com.app.proto.net.ProtoClient;
import com.game.proto.CommentProto;
import com.ll.llgame.config.AppUrls;
import com.proto.model.net.RequestCallback;

/** Requests of a game's comments; false when it cannot be sent. */
public final class CommentApi {
    public static final int MSG_COMMENTS = 3101;

    private CommentApi() { }

    public static boolean fetchComments(int sortType, String pkgName, long gameId, int page, int pageSize, RequestCallback callback) {
        CommentProto.CommentReq req = CommentProto.CommentReq.newBuilder().setSortType(sortType).setPkgName(pkgName)
                .setGameId(gameId).setPage(page).setPageSize(pageSize).build();
        return ProtoClient.send(AppUrls.gameCommentUrl, MSG_COMMENTS, req.toByteString(), CommentProto.CommentRes.parser(), callback);
    }
}
