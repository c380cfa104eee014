/*
 * Builds a GiftReq from the package, game, page and gift kind and sends it under message 3201 to
 * the gift center URL. Answers are parsed as GameGiftProto, and the send result is returned.
 */
package com.ll.llgame.request;

import com.app.proto.net.ProtoClient;
import com.ll.llgame.config.AppUrls;
import com.proto.model.GameGiftData;
import com.proto.model.net.RequestCallback;

/** Requests of a game's gifts; false when it cannot be sent. */
public final class GiftRequest {
    public static final int MSG_GAME_GIFTS = 3201;

    private GiftRequest() { }

    /** giftKind: 1 normal gifts, 2 recharge gifts. */
    public static boolean requestGameGifts(String pkgName, long gameId, int pageIndex, int pageSize, int giftKind, RequestCallback callback) {
        // A null package becomes an empty string, since protobuf builder setters throw on null.
        GameGiftData.GiftReq req = GameGiftData.GiftReq.newBuilder().setPkgName(pkgName == null ? "" : pkgName).setGameId(gameId)
                .setPageIndex(pageIndex).setPageSize(pageSize).setGiftKind(giftKind).build();
        return ProtoClient.send(AppUrls.giftCenterUrl, MSG_GAME_GIFTS, req.toByteString(), GameGiftData.GameGiftProto.parser(), callback);
    }
}
