package com.ll.llgame.api;

import com.app.proto.net.ProtoClient;
import com.game.proto.VoucherProto;
import com.ll.llgame.config.AppUrls;
import com.proto.model.net.RequestCallback;

/**
 * A game's vouchers and voucher fund; each answers a VoucherRes. False: not sent, no callback comes.
 */
public final class VoucherApi {
    public static final int MSG_VOUCHER_FUND = 2011;
    public static final int MSG_VOUCHERS = 2012;

    private VoucherApi() { }

    public static boolean fetchVoucherFund(long gameId, RequestCallback callback) {
        return send(MSG_VOUCHER_FUND, VoucherProto.VoucherReq.newBuilder().setGameId(gameId).build(), callback);
    }

    public static boolean fetchVouchers(int page, int pageSize, long gameId, RequestCallback callback) {
        return send(MSG_VOUCHERS, VoucherProto.VoucherReq.newBuilder().setGameId(gameId).setPage(page)
                .setPageSize(pageSize).build(), callback);
    }

    private static boolean send(int messageId, VoucherProto.VoucherReq req, RequestCallback callback) {
        return ProtoClient.send(AppUrls.voucherInfoUrl, messageId, req.toByteString(), VoucherProto.VoucherRes.parser(), callback);
    }
}
