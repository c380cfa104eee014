package com.ll.llgame.request;

import com.app.proto.WelfareProto;
import com.app.proto.net.ProtoClient;
import com.google.protobuf.ByteString;
import com.ll.llgame.config.AppUrls;
import com.proto.model.net.RequestCallback;

/** The mine tab's ads and platform welfare; false when it cannot be sent. */
public final class WelfareApi {
    public static final int MSG_WELFARE = 1602;

    private WelfareApi() { }

    public static boolean fetchWelfareList(RequestCallback callback) {
        return ProtoClient.send(AppUrls.bannerAdDetailUrl, MSG_WELFARE, ByteString.EMPTY,
                WelfareProto.WelfareResponse.parser(), callback);
    }
}
