package com.ll.llgame.module.bill.request;

import com.app.proto.TradeInfo;
import com.app.proto.net.ProtoClient;
import com.ll.llgame.config.AppUrls;
import com.proto.model.net.RequestCallback;

/** Requests of the user's bill; each returns false when it cannot be sent. */
public final class BillApi {
    /** A page of the signed-in user's trade and recharge logs: BillRes. */
    public static final int MSG_BILL = 1801;

    private BillApi() { }

    public static boolean requestBill(int page, int pageSize, RequestCallback callback) {
        TradeInfo.BillReq req = TradeInfo.BillReq.newBuilder().setPage(page).setPageSize(pageSize).build();
        return ProtoClient.send(AppUrls.balanceRecordUrl, MSG_BILL, req.toByteString(), TradeInfo.BillRes.parser(), callback);
    }
}
