/*
 * Builds protobuf requests for a game's comment list and for likes, and hands each to
 * ProtoClient.send on the same comment URL. The two requests are told apart only by their message
 * ids. Each method returns ProtoClient.send's boolean unchanged.
 */
package com.ll.llgame.api;

import com.app.proto.net.ProtoClient;
import com.game.proto.CommentProto;
import com.ll.llgame.config.AppUrls;
import com.proto.model.net.RequestCallback;

/** Requests of a game's comments and likes; false when it cannot be sent. */
public final class CommentApi {
    public static final int MSG_COMMENTS = 3101;
    public static final int MSG_LIKE = 3102;

    private CommentApi() { }

    /**
     * Every argument goes into the request as given, with no range check on page or pageSize. A
     * null pkgName makes the protobuf setter throw before anything is sent.
     */
    public static boolean fetchComments(int sortType, String pkgName, long gameId, int page, int pageSize, RequestCallback callback) {
        CommentProto.CommentReq req = CommentProto.CommentReq.newBuilder().setSortType(sortType).setPkgName(pkgName)
                .setGameId(gameId).setPage(page).setPageSize(pageSize).build();
        return ProtoClient.send(AppUrls.gameCommentUrl, MSG_COMMENTS, req.toByteString(), CommentProto.CommentRes.parser(), callback);
    }

    /** Likes the target of the kind (11101: a game comment). */
    public static boolean sendLike(int type, long targetId, RequestCallback callback) {
        CommentProto.LikeReq req = CommentProto.LikeReq.newBuilder().setType(type).setTargetId(targetId).build();
        return ProtoClient.send(AppUrls.gameCommentUrl, MSG_LIKE, req.toByteString(), CommentProto.CommentRes.parser(), callback);
    }
}
