/*
 * The server stand-in's answers for account trading: the signed-in user's sale records of a tab a
 * page at a time (2104; tab 1 is sales), taking one of them off sale (2105: state 5, kept in
 * memory) and the user's games with sub-accounts for sale (2106), computed from the request's
 * header uin and the seed's "sale_logs", "sale_games" and "sale_accounts".
 */
package server;

import com.common.proto.RequestProto;
import com.game.proto.AccountExchangeData;
import com.game.proto.AccountProto;
import com.game.proto.ExchangeProto;
import com.data.proto.ExchangeLogs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class ExchangeRoutes {
    private ExchangeRoutes() { }

    static void register(StandInServer server) {
        server.route("ll_account_order", request -> answer(server, request));
    }

    private static AccountExchangeData.AccountExchangeProto answer(StandInServer server,
            RequestProto.RequestEnvelope request) throws Exception {
        String uin = request.getHeader().getUin();
        AccountExchangeData.AccountExchangeProto.Builder res = AccountExchangeData.AccountExchangeProto.newBuilder();
        if (request.getMessageId() == 2104) {
            AccountExchangeData.SaleRecordListReq req = AccountExchangeData.SaleRecordListReq.parseFrom(request.getPayload());
            List<JSONObject> logs = req.getTab() == 1 ? ofUser(server, "sale_logs", uin) : new ArrayList<>();
            logs.sort((a, b) -> Long.compare(a.optLong("days_ago"), b.optLong("days_ago")));
            AccountExchangeData.SaleRecordListRes.Builder page = AccountExchangeData.SaleRecordListRes.newBuilder();
            int from = req.getPage() * req.getPageSize();
            for (int i = from; i < Math.min(logs.size(), from + req.getPageSize()); i++) {
                page.addSaleLogs(saleLog(server, logs.get(i)));
            }
            return res.setSaleRecordListRes(page).build();
        }
        if (request.getMessageId() == 2105) {
            long id = AccountExchangeData.CancelSaleReq.parseFrom(request.getPayload()).getId();
            for (JSONObject log : ofUser(server, "sale_logs", uin)) {
                if (log.getLong("id") == id && (log.getInt("state") == 2 || log.getInt("state") == 3)) {
                    log.put("state", 5);
                    return res.build();
                }
            }
            return res.setCode(1).build();
        }
        if (request.getMessageId() != 2106) {
            throw new StandInServer.ServerError(404);
        }
        AccountExchangeData.SaleGameListReq req = AccountExchangeData.SaleGameListReq.parseFrom(request.getPayload());
        List<JSONObject> accounts = ofUser(server, "sale_accounts", uin);
        JSONArray games = server.array("sale_games");
        List<AccountExchangeData.SaleGameInfo> all = new ArrayList<>();
        for (int g = 0; g < games.length(); g++) {
            JSONObject game = games.getJSONObject(g);
            AccountExchangeData.SaleGameInfo.Builder info = AccountExchangeData.SaleGameInfo.newBuilder()
                    .setSoftData(HomeRoutes.soft(server.game(game.getLong("game"))))
                    .setRequiredAmount((float) game.getDouble("required"));
            for (JSONObject account : accounts) {
                if (account.getLong("game") == game.getLong("game")) {
                    info.addGameUins(AccountProto.GameUin.newBuilder().setName(account.getString("name"))
                            .setConsumeAmount((float) account.getDouble("consume")));
                }
            }
            if (info.getGameUinsCount() > 0) {
                all.add(info.build());
            }
        }
        AccountExchangeData.SaleGameListRes.Builder page = AccountExchangeData.SaleGameListRes.newBuilder();
        int from = req.getPage() * req.getPageSize();
        for (int i = from; i < Math.min(all.size(), from + req.getPageSize()); i++) {
            page.addSaleGames(all.get(i));
        }
        return res.setSaleGameListRes(page).build();
    }

    /** The seed entries of the list under key that belong to the user uin. */
    static List<JSONObject> ofUser(StandInServer server, String key, String uin) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        JSONArray list = server.array(key);
        for (int i = 0; i < list.length(); i++) {
            if (String.valueOf(list.getJSONObject(i).getLong("uin")).equals(uin)) {
                found.add(list.getJSONObject(i));
            }
        }
        return found;
    }

    /** The seed's time is days before now. */
    private static ExchangeLogs.SaleLog saleLog(StandInServer server, JSONObject json) throws JSONException {
        return ExchangeLogs.SaleLog.newBuilder()
                .setId(json.getLong("id"))
                .setTime(System.currentTimeMillis() / 1000L - json.getLong("days_ago") * 86400L)
                .setState(json.getInt("state"))
                .setSaleItem(ExchangeProto.SaleItemInfo.newBuilder()
                        .setSoftData(HomeRoutes.soft(server.game(json.getLong("game"))))
                        .setServerName(json.getString("server"))
                        .setPrice((float) json.getDouble("price"))
                        .setRemark(json.optString("remark"))
                        .setCounterOffer(ExchangeProto.CounterOffer.newBuilder().setCount(json.optInt("offers"))))
                .build();
    }
}
