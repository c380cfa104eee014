package com.ll.llgame.api;

import com.GPXX.Proto.LiuMaoData;
import com.app.proto.net.ProtoClient;
import com.google.protobuf.ByteString;
import com.ll.llgame.config.AppUrls;
import com.proto.model.net.RequestCallback;

/**
 * The app's init request: the new-user banner and its guide for the user in the header.
 */
public final class InitApi {
    public static final int MESSAGE_ID = 1101;

    private InitApi() { }

    public static boolean request(RequestCallback callback) {
        return ProtoClient.send(AppUrls.channelPageInitUrl, MESSAGE_ID, ByteString.EMPTY,
                LiuMaoData.LiuMaoDataProto.parser(), callback);
    }
}
