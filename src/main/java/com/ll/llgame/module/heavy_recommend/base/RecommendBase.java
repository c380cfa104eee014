package com.ll.llgame.module.heavy_recommend.base;

import com.common.proto.GameProto;
import com.common.proto.RequestProto;
import com.common.proto.core.Dispatcher;
import com.common.proto.core.RequestCallback;
import com.ll.llgame.config.AppUrls;
import com.ll.llgame.request.BaseModule;

public class RecommendBase extends BaseModule {

    /**
     * Sends one recommend request for game id: request type 0, source type 23, envelope 1501.
     * Returns whatever the dispatcher's send returns.
     */
    public static boolean sendRecommendRequest(long id, RequestCallback callback) {
        GameProto.GameRef gameRef = GameProto.GameRef.newBuilder().setId((id)).build();
        RequestProto.RequestEnvelope envelope = buildEnvelope((1501), GameProto.RecommendRequest
                .newBuilder().setRequestType((0)).setSourceType((23))
                .setGameRef(gameRef).build().toByteString());
        return Dispatcher.getInstance().send(AppUrls.highlyRecommendUrl, envelope.toByteString(), callback);
    }

}
