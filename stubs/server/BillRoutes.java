/*
 * The server stand-in's answer for the user's bill (1801): the trade and recharge logs of the
 * header's uin in the seed's "trade_logs" and "recharge_logs", latest first, a page at a time.
 */
package server;

import com.app.proto.TradeInfo;
import com.common.proto.RequestProto;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class BillRoutes {
    private BillRoutes() { }

    static void register(StandInServer server) {
        server.route("ll_balance_record", request -> bill(server, request));
    }

    private static TradeInfo.BillRes bill(StandInServer server, RequestProto.RequestEnvelope request) throws Exception {
        TradeInfo.BillReq req = TradeInfo.BillReq.parseFrom(request.getPayload());
        String uin = request.getHeader().getUin();
        if (uin.isEmpty() || "0".equals(uin)) {
            throw new StandInServer.ServerError(1001);
        }
        List<TradeInfo.BillLog> logs = new ArrayList<>();
        JSONArray trades = server.array("trade_logs");
        for (int i = 0; i < trades.length(); i++) {
            JSONObject t = trades.getJSONObject(i);
            if (uin.equals(String.valueOf(t.getLong("uin")))) {
                logs.add(TradeInfo.BillLog.newBuilder().setTrade(TradeInfo.TradeLog.newBuilder()
                        .setName(t.getString("name")).setAmount((float) t.getDouble("amount")).setPayTime(t.getInt("time"))
                        .setVoucherAmount((float) t.optDouble("voucher", 0)).setDiscountAmount((float) t.optDouble("discount", 0))
                        .setBalanceAmount((float) t.optDouble("balance", 0)).setFinancialAmount((float) t.optDouble("financial", 0))
                        .setRechargeThirdAmount((float) t.optDouble("third", 0)).setRechargePayType(t.optString("third_type"))).build());
            }
        }
        JSONArray recharges = server.array("recharge_logs");
        for (int i = 0; i < recharges.length(); i++) {
            JSONObject r = recharges.getJSONObject(i);
            if (uin.equals(String.valueOf(r.getLong("uin")))) {
                logs.add(TradeInfo.BillLog.newBuilder().setRecharge(TradeInfo.RechargeLog.newBuilder()
                        .setChannel(r.getString("channel")).setAmount((float) r.getDouble("amount")).setTime(r.getInt("time"))).build());
            }
        }
        logs.sort(Comparator.comparingInt((TradeInfo.BillLog log) ->
                log.hasTrade() ? log.getTrade().getPayTime() : log.getRecharge().getTime()).reversed());
        int from = req.getPage() * req.getPageSize();
        return TradeInfo.BillRes.newBuilder()
                .addAllLogs(logs.subList(Math.min(from, logs.size()), Math.min(from + req.getPageSize(), logs.size()))).build();
    }
}
