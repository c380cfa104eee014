package com.ll.llgame.module.exchange.request;

import com.app.proto.net.ProtoClient;
import com.game.proto.AccountExchangeData;
import com.ll.llgame.config.AppUrls;
import com.proto.model.net.RequestCallback;

/**
 * The account-exchange requests. Each returns false when it cannot be sent; then no answer comes.
 */
public final class ExchangeRequest {
    private static final int ID_RECYCLE_GAME_LIST = 2101;
    private static final int ID_RECYCLE_RECORD_LIST = 2102;
    private static final int ID_REDEMPTION = 2103;
    private static final int ID_SALE_RECORD_LIST = 2104;
    private static final int ID_CANCEL_SALE = 2105;
    private static final int ID_SALE_GAME_LIST = 2106;

    private ExchangeRequest() { }

    /** The user's games with sub-accounts that can be recycled. */
    public static boolean requestRecycleGameList(int type, int start, int count, RequestCallback callback) {
        return ProtoClient.send(AppUrls.recycleAccountUrl, ID_RECYCLE_GAME_LIST,
                AccountExchangeData.RecycleGameListReq.newBuilder().setType(type).setStart(start).setCount(count)
                        .build().toByteString(),
                AccountExchangeData.AccountExchangeProto.parser(), callback);
    }

    /** One page (from 0) of the user's recycle records. */
    public static boolean requestRecycleRecordList(int page, int pageSize, RequestCallback callback) {
        return ProtoClient.send(AppUrls.recycleAccountUrl, ID_RECYCLE_RECORD_LIST,
                AccountExchangeData.RecycleRecordListReq.newBuilder().setPage(page).setPageSize(pageSize)
                        .build().toByteString(),
                AccountExchangeData.AccountExchangeProto.parser(), callback);
    }

    /** Buys back the recycled sub-account of the record id. */
    public static boolean requestRedemption(long id, RequestCallback callback) {
        return ProtoClient.send(AppUrls.recycleAccountUrl, ID_REDEMPTION,
                AccountExchangeData.RedemptionReq.newBuilder().setId(id).build().toByteString(),
                AccountExchangeData.AccountExchangeProto.parser(), callback);
    }

    /** One page (from 0) of the user's sale records of the tab. */
    public static boolean requestSaleRecordList(int tab, int page, int pageSize, RequestCallback callback) {
        return ProtoClient.send(AppUrls.accountOrderUrl, ID_SALE_RECORD_LIST,
                AccountExchangeData.SaleRecordListReq.newBuilder().setTab(tab).setPage(page).setPageSize(pageSize)
                        .build().toByteString(),
                AccountExchangeData.AccountExchangeProto.parser(), callback);
    }

    /** Takes the sale record id off sale. */
    public static boolean requestCancelSale(long id, RequestCallback callback) {
        return ProtoClient.send(AppUrls.accountOrderUrl, ID_CANCEL_SALE,
                AccountExchangeData.CancelSaleReq.newBuilder().setId(id).build().toByteString(),
                AccountExchangeData.AccountExchangeProto.parser(), callback);
    }

    /** One page (from 0) of the user's games with sub-accounts, for sale. */
    public static boolean requestSaleGameList(int page, int pageSize, RequestCallback callback) {
        return ProtoClient.send(AppUrls.accountOrderUrl, ID_SALE_GAME_LIST,
                AccountExchangeData.SaleGameListReq.newBuilder().setPage(page).setPageSize(pageSize)
                        .build().toByteString(),
                AccountExchangeData.AccountExchangeProto.parser(), callback);
    }
}
