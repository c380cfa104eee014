/*
 * Builds one VoucherReq per query and sends it through the private send, which fixes the voucher
 * URL and the VoucherRes parser. Each query fills only the request fields it uses. The four public
 * methods differ only in message id and in which fields they set.
 */
package com.ll.llgame.api;

import com.app.proto.net.ProtoClient;
import com.game.proto.VoucherProto;
import com.ll.llgame.config.AppUrls;
import com.proto.model.net.RequestCallback;

/**
 * A game's vouchers and voucher fund, the user's vouchers, a voucher's consumer records; each answers a VoucherRes. False: not sent, no callback comes.
 */
public final class VoucherApi {
    /**
     * All four queries share one URL and one request type, so these ids are what tells them apart
     * on the wire.
     */
    public static final int MSG_VOUCHER_FUND = 2011;
    public static final int MSG_VOUCHERS = 2012;
    public static final int MSG_MY_VOUCHERS = 2013;
    public static final int MSG_CONSUMER_RECORDS = 2014;

    private VoucherApi() { }

    /**
     * Sets only the game id; the paging fields stay unset.
     */
    public static boolean fetchVoucherFund(long gameId, RequestCallback callback) {
        return send(MSG_VOUCHER_FUND, VoucherProto.VoucherReq.newBuilder().setGameId(gameId).build(), callback);
    }

    public static boolean fetchVouchers(int page, int pageSize, long gameId, RequestCallback callback) {
        return send(MSG_VOUCHERS, VoucherProto.VoucherReq.newBuilder().setGameId(gameId).setPage(page)
                .setPageSize(pageSize).build(), callback);
    }

    /**
     * Sets no game id and no voucher id, only paging.
     */
    public static boolean fetchMyVouchers(int page, int pageSize, RequestCallback callback) {
        return send(MSG_MY_VOUCHERS, VoucherProto.VoucherReq.newBuilder().setPage(page).setPageSize(pageSize).build(), callback);
    }

    /**
     * Keyed by voucher rather than game, so the game id stays unset.
     */
    public static boolean fetchConsumerRecords(long voucherId, int page, int pageSize, RequestCallback callback) {
        return send(MSG_CONSUMER_RECORDS, VoucherProto.VoucherReq.newBuilder().setVoucherId(voucherId).setPage(page)
                .setPageSize(pageSize).build(), callback);
    }

    /**
     * Returns ProtoClient.send's result unchanged, so every public method reports the same thing.
     */
    private static boolean send(int messageId, VoucherProto.VoucherReq req, RequestCallback callback) {
        return ProtoClient.send(AppUrls.voucherInfoUrl, messageId, req.toByteString(), VoucherProto.VoucherRes.parser(), callback);
    }
}
