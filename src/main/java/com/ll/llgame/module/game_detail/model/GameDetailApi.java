package com.ll.llgame.module.game_detail.model;

import com.app.proto.net.ProtoClient;
import com.game.proto.GameProto;
import com.ll.llgame.config.AppUrls;
import com.proto.model.net.RequestCallback;

/**
 * The detail page's requests for one game (by package name and id); each answers a GameRes.
 * False: not sent, no callback comes.
 */
public final class GameDetailApi {
    /** The game's extended data: reservation, topic, label, tab counts. */
    public static final int MSG_GAME_DATA = 2002;
    /** The game's soft data. */
    public static final int MSG_SOFT_DATA = 2003;

    private GameDetailApi() { }

    public static boolean fetchGameData(String pkgName, long gameId, RequestCallback callback) {
        return send(MSG_GAME_DATA, pkgName, gameId, callback);
    }

    public static boolean fetchSoftData(String pkgName, long gameId, RequestCallback callback) {
        return send(MSG_SOFT_DATA, pkgName, gameId, callback);
    }

    static boolean send(int messageId, String pkgName, long gameId, RequestCallback callback) {
        GameProto.GameReq req = GameProto.GameReq.newBuilder().setPkgName(pkgName).setGameId(gameId).build();
        return ProtoClient.send(AppUrls.gamePageUrl, messageId, req.toByteString(), GameProto.GameRes.parser(), callback);
    }
}
