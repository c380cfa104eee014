package com.ll.llgame.module.account.request;

import com.app.proto.HomeProto;
import com.app.proto.net.ProtoClient;
import com.google.protobuf.ByteString;
import com.ll.llgame.config.AppUrls;
import com.proto.model.net.RequestCallback;

/** Requests of the user's account; each returns false when it cannot be sent. */
public final class AccountApi {
    /** The signed-in user's card: HomeProto.HomeResponse. */
    public static final int MSG_USER_CARD = 1601;

    private AccountApi() { }

    public static boolean fetchUserCard(RequestCallback callback) {
        return ProtoClient.send(AppUrls.userAccountUrl, MSG_USER_CARD, ByteString.EMPTY,
                HomeProto.HomeResponse.parser(), callback);
    }
}
