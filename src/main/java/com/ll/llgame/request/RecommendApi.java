package com.ll.llgame.request;

import com.GPXX.Proto.FeaturedData;
import com.GPXX.Proto.LiuLiuXData;
import com.GPXX.Proto.LiuMaoData;
import com.app.proto.net.ProtoClient;
import com.game.proto.GameProto;
import com.google.protobuf.ByteString;
import com.ll.llgame.config.AppUrls;
import com.proto.model.CategoryResponse;
import com.proto.model.net.RequestCallback;

/** Requests of the recommended game lists; each returns false when it cannot be sent. */
public final class RecommendApi {
    /** The discover feed: LiuMaoDataProto.home_data. */
    public static final int MSG_DISCOVER = 1102;
    /** A page of the featured tab: FeaturedData.FeaturedListRes. */
    public static final int MSG_FEATURED = 1103;
    /** A page of a category's games: LiuLiuXDataProto.res. */
    public static final int MSG_HOME_LIST = 1104;
    /** The user's rebate for a game: GameRes.user_rebate_res. */
    public static final int MSG_USER_REBATE = 2001;
    /** Games recommended for a place: GameRes.ai_recommend_res. */
    public static final int MSG_AI_RECOMMEND = 2003;

    private RecommendApi() { }

    public static boolean request(RequestCallback callback) {
        return ProtoClient.send(AppUrls.gamePageUrl, MSG_DISCOVER, ByteString.EMPTY,
                LiuMaoData.LiuMaoDataProto.parser(), callback);
    }

    public static boolean getInnerGameList(long id, int page, int pageSize, RequestCallback callback) {
        LiuMaoData.InnerGameListRequest request = LiuMaoData.InnerGameListRequest.newBuilder()
                .setId(id).setPage(page).setPageSize(pageSize).build();
        return ProtoClient.send(AppUrls.gameListDetailUrl, 1502, request.toByteString(),
                LiuMaoData.LiuMaoDataProto.parser(), callback);
    }

    /** Asks for the page with an InnerGameListRequest (id: the category). */
    public static boolean getHomeList(long id, int page, int pageSize, RequestCallback callback) {
        LiuMaoData.InnerGameListRequest request = LiuMaoData.InnerGameListRequest.newBuilder()
                .setId(id).setPage(page).setPageSize(pageSize).build();
        return ProtoClient.send(AppUrls.gameListUrl, MSG_HOME_LIST, request.toByteString(),
                LiuLiuXData.LiuLiuXDataProto.parser(), callback);
    }

    /** Asks for the page with an InnerGameListRequest (no id). */
    public static boolean getFeaturedList(int page, int pageSize, RequestCallback callback) {
        LiuMaoData.InnerGameListRequest request = LiuMaoData.InnerGameListRequest.newBuilder()
                .setPage(page).setPageSize(pageSize).build();
        return ProtoClient.send(AppUrls.highlyRecommendUrl, MSG_FEATURED, request.toByteString(),
                FeaturedData.FeaturedListRes.parser(), callback);
    }

    /** The category page: CategoryResponse.CategoryRes. */
    public static boolean getCategories(RequestCallback callback) {
        return ProtoClient.send(AppUrls.gameClassUrl, 1506, ByteString.EMPTY, CategoryResponse.CategoryRes.parser(), callback);
    }

    public static boolean fetchUserRebate(long gameId, RequestCallback callback) {
        GameProto.GameReq req = GameProto.GameReq.newBuilder().setGameId(gameId).build();
        return ProtoClient.send(AppUrls.gamePageUrl, MSG_USER_REBATE, req.toByteString(), GameProto.GameRes.parser(), callback);
    }

    public static boolean getAiRecommend(int type, int page, int count, long gameId, RequestCallback callback) {
        GameProto.AiRecommendReq req = GameProto.AiRecommendReq.newBuilder()
                .setType(type).setPage(page).setCount(count).setGameId(gameId).build();
        return ProtoClient.send(AppUrls.aiRecommendUrl, MSG_AI_RECOMMEND, req.toByteString(), GameProto.GameRes.parser(), callback);
    }
}
