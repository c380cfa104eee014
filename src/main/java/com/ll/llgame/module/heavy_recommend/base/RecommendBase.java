/*
 * Builds a recommend request for one game id and sends it to the highly-recommend URL under
 * command 1501, with replies parsed as Response1501 and delivered to the callback.
 */
package com.ll.llgame.module.heavy_recommend.base;

import com.app.proto.Proto1501;
import com.app.proto.net.ProtoClient;
import com.game.proto.GameProto;
import com.proto.model.net.RequestCallback;
import com.ll.llgame.config.AppUrls;

public class RecommendBase {

    public static boolean sendRecommendRequest(long id, RequestCallback callback) {
        GameProto.GameRef gameRef = GameProto.GameRef.newBuilder().setId((id)).build();
        // Request and source types are fixed here, and the boolean from ProtoClient.send is
        // returned to the caller unchanged.
        return ProtoClient.send(AppUrls.highlyRecommendUrl, (1501), GameProto.RecommendRequest
                .newBuilder().setRequestType((0)).setSourceType((23))
                .setGameRef(gameRef).build().toByteString(), Proto1501.Response1501.parser(), callback);
    }

}
