/*
 * The server stand-in's answers for recycling sub-accounts: the signed-in user's games with their
 * sub-accounts, each recyclable for the seed's "recycle_ratio" of its recharge once that reaches
 * "recycle_min_recharge" (2101; start is the page from 0, as the app sends it), the user's recycle
 * records a page at a time (2102) and buying one back (2103: it costs the record's price from the
 * user's "balance" in the seed's "users", 1015 when that is lower; the record leaves the list and the
 * sub-account returns, kept in memory), from the seed's "recycle_accounts" and "recycle_logs".
 */
package server;

import com.common.data.GameInfo;
import com.common.proto.RequestProto;
import com.data.proto.ExchangeLogs;
import com.game.proto.AccountExchangeData;
import com.game.proto.AccountProto;
import com.game.proto.GameProto;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class RecycleRoutes {
    private RecycleRoutes() { }

    static void register(StandInServer server) {
        server.route("lm_recycle_account", request -> answer(server, request));
    }

    private static AccountExchangeData.AccountExchangeProto answer(StandInServer server,
            RequestProto.RequestEnvelope request) throws Exception {
        String uin = request.getHeader().getUin();
        AccountExchangeData.AccountExchangeProto.Builder res = AccountExchangeData.AccountExchangeProto.newBuilder();
        if (request.getMessageId() == 2101) {
            AccountExchangeData.RecycleGameListReq req = AccountExchangeData.RecycleGameListReq.parseFrom(request.getPayload());
            List<JSONObject> accounts = ExchangeRoutes.ofUser(server, "recycle_accounts", uin);
            JSONArray games = server.array("games");
            AccountExchangeData.RecycleGameListRes.Builder page = AccountExchangeData.RecycleGameListRes.newBuilder();
            int index = 0;
            for (int g = 0; g < games.length(); g++) {
                GameProto.RecycleGameInfo.Builder info = GameProto.RecycleGameInfo.newBuilder();
                for (JSONObject account : accounts) {
                    if (account.getLong("game") == games.getJSONObject(g).getLong("id")) {
                        info.addPhoneInfo(gameUin(server, account));
                    }
                }
                if (info.getPhoneInfoCount() > 0 && index++ / req.getCount() == req.getStart()) {
                    page.addSoftData(info.setUinCount(info.getPhoneInfoCount()).setSoftData(soft(server, games.getJSONObject(g))));
                }
            }
            return res.setRecycleGameListRes(page).build();
        }
        if (request.getMessageId() == 2102) {
            AccountExchangeData.RecycleRecordListReq req = AccountExchangeData.RecycleRecordListReq.parseFrom(request.getPayload());
            List<JSONObject> logs = ExchangeRoutes.ofUser(server, "recycle_logs", uin);
            logs.sort((a, b) -> Long.compare(a.optLong("days_ago"), b.optLong("days_ago")));
            AccountExchangeData.RecycleRecordListRes.Builder page = AccountExchangeData.RecycleRecordListRes.newBuilder();
            int from = req.getPage() * req.getPageSize();
            for (int i = from; i < Math.min(logs.size(), from + req.getPageSize()); i++) {
                JSONObject log = logs.get(i);
                page.addRecycleLogs(ExchangeLogs.RecycleLog.newBuilder().setId(log.getLong("id"))
                        .setTime(System.currentTimeMillis() / 1000L - log.getLong("days_ago") * 86400L)
                        .setState(log.getInt("state")).setPrice((float) log.getDouble("price"))
                        .setSoftData(soft(server, server.game(log.getLong("game"))))
                        .setGameUin(gameUin(server, log)));
            }
            return res.setRecycleRecordListRes(page).build();
        }
        if (request.getMessageId() != 2103) {
            throw new StandInServer.ServerError(404);
        }
        long id = AccountExchangeData.RedemptionReq.parseFrom(request.getPayload()).getId();
        JSONArray logs = server.array("recycle_logs");
        for (int i = 0; i < logs.length(); i++) {
            JSONObject log = logs.getJSONObject(i);
            if (log.getLong("id") == id && String.valueOf(log.getLong("uin")).equals(uin) && log.getInt("state") == 1) {
                JSONObject user = ExchangeRoutes.ofUser(server, "users", uin).get(0);
                double balance = user.optDouble("balance", 0);
                if (balance < log.getDouble("price")) {
                    return res.setCode(1015).setMsg("余额" + balance + "元，不足赎回所需的" + log.getDouble("price") + "元，请先充值").build();
                }
                user.put("balance", balance - log.getDouble("price"));
                logs.remove(i);
                server.array("recycle_accounts").put(log);
                return res.setMsg("赎回成功").build();
            }
        }
        return res.setCode(1).setMsg("该记录不能赎回").build();
    }

    private static GameInfo.SoftInfo soft(StandInServer server, JSONObject game) throws JSONException {
        return HomeRoutes.soft(game).toBuilder()
                .setRecycleInfo(GameInfo.RecycleInfo.newBuilder().setRatio((float) server.seed.getDouble("recycle_ratio")))
                .build();
    }

    private static AccountProto.GameUin gameUin(StandInServer server, JSONObject account) throws JSONException {
        double recharge = account.getDouble("recharge");
        int min = server.seed.getInt("recycle_min_recharge");
        return AccountProto.GameUin.newBuilder().setName(account.getString("name"))
                .setRechargeAmount((float) recharge).setRecyclable(recharge >= min)
                .setRecycleAmount((float) (recharge * server.seed.getDouble("recycle_ratio")))
                .setRecycleDesc(recharge >= min ? "" : "充值满" + min + "元可回收")
                .build();
    }
}
