/*
 * The server stand-in's answers for a game's vouchers: its voucher fund (2011) and its vouchers a
 * page at a time (2012), computed from the request and the seed's "voucher_funds" and "game_vouchers";
 * the signed-in user's vouchers with what is left on the usable ones (2013, "user_vouchers") and a
 * voucher's consumer records (2014, "consume_records", which also give a voucher's used money).
 */
package server;

import com.common.proto.RequestProto;
import com.game.proto.VoucherProto;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class VoucherRoutes {
    private VoucherRoutes() { }

    static void register(StandInServer server) {
        server.route("lm_voucher_info", request -> answer(server, request));
    }

    private static VoucherProto.VoucherRes answer(StandInServer server, RequestProto.RequestEnvelope request)
            throws Exception {
        VoucherProto.VoucherReq req = VoucherProto.VoucherReq.parseFrom(request.getPayload());
        VoucherProto.VoucherRes.Builder res = VoucherProto.VoucherRes.newBuilder();
        if (request.getMessageId() == 2011) {
            VoucherProto.VoucherFundInfoRes.Builder fund = VoucherProto.VoucherFundInfoRes.newBuilder();
            for (JSONObject json : of(server, "voucher_funds", "game", req.getGameId())) {
                fund.setFundInfo(VoucherProto.VoucherFundInfo.newBuilder().setTitle(json.optString("title"))
                        .setSubTitle(json.optString("sub_title")).setPriceOrTime(json.optString("price_or_time"))
                        .setUrl(json.optString("url")));
            }
            return res.setVoucherFundInfoRes(fund).build();
        }
        if (request.getMessageId() == 2014) {
            VoucherProto.ConsumerRecordRes.Builder records = VoucherProto.ConsumerRecordRes.newBuilder();
            for (JSONObject json : page(of(server, "consume_records", "voucher", req.getVoucherId()), req)) {
                records.addRecords(VoucherProto.ConsumerRecord.newBuilder().setMoney((float) json.getDouble("money"))
                        .setTime(System.currentTimeMillis() / 1000L - json.getLong("days_ago") * 86400L)
                        .setTitle(json.getString("title")));
            }
            return res.setConsumerRecordRes(records).build();
        }
        if (request.getMessageId() == 2013) {
            String uin = request.getHeader().getUin();
            if (uin.isEmpty() || "0".equals(uin)) {
                throw new StandInServer.ServerError(1001);
            }
            VoucherProto.MyVoucherRes.Builder mine = VoucherProto.MyVoucherRes.newBuilder();
            float remain = 0;
            for (JSONObject json : of(server, "user_vouchers", "uin", Long.parseLong(uin))) {
                VoucherProto.VoucherData voucher = voucher(server, json);
                remain += voucher.getStatus() == 6 ? voucher.getMoney() - voucher.getUsedMoney() : 0;
            }
            for (JSONObject json : page(of(server, "user_vouchers", "uin", Long.parseLong(uin)), req)) {
                mine.addVouchers(voucher(server, json));
            }
            return res.setMyVoucherRes(mine.setRemainMoney(remain)).build();
        }
        if (request.getMessageId() != 2012) {
            throw new StandInServer.ServerError(404);
        }
        VoucherProto.GameVoucherRes.Builder page = VoucherProto.GameVoucherRes.newBuilder();
        for (JSONObject json : page(of(server, "game_vouchers", "game", req.getGameId()), req)) {
            page.addVouchers(voucher(server, json));
        }
        return res.setGameVoucherRes(page).build();
    }

    /** The seed entries of the list under key whose field has this value. */
    private static List<JSONObject> of(StandInServer server, String key, String field, long value)
            throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        JSONArray list = server.array(key);
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).optLong(field) == value) {
                found.add(list.getJSONObject(i));
            }
        }
        return found;
    }

    /** The requested page of all. */
    private static List<JSONObject> page(List<JSONObject> all, VoucherProto.VoucherReq req) {
        int from = Math.min(all.size(), req.getPage() * req.getPageSize());
        return all.subList(from, Math.min(all.size(), from + req.getPageSize()));
    }

    /**
     * Times are days from now in the seed; a voucher past its end is expired (4). Its games are
     * "game" or "games"; its used money is the sum of its consumer records.
     */
    private static VoucherProto.VoucherData voucher(StandInServer server, JSONObject json) throws JSONException {
        long now = System.currentTimeMillis() / 1000L;
        long end = now + json.getLong("end_days") * 86400L;
        VoucherProto.VoucherData.Builder voucher = VoucherProto.VoucherData.newBuilder()
                .setId(json.getLong("id"))
                .setCardType(json.optInt("card_type"))
                .setName(json.getString("name"))
                .setMoney((float) json.getDouble("money"))
                .setMinOrderAmount((float) json.optDouble("min", 0))
                .setVipLevel(json.optInt("vip_level"))
                .setRemark(json.optString("remark"))
                .setValidityDesc(json.optString("validity_desc"))
                .setBeginTime(now - 86400L)
                .setEndTime(end)
                .setStatus(end <= now ? 4 : json.optInt("status"));
        JSONArray games = json.has("games") ? json.getJSONArray("games") : new JSONArray().put(json.getLong("game"));
        for (int i = 0; i < games.length(); i++) {
            JSONObject game = server.game(games.getLong(i));
            voucher.addSupportGames(VoucherProto.SupportGame.newBuilder().setGameId(game.getLong("id"))
                    .setGameName(game.getString("name")));
        }
        for (JSONObject record : of(server, "consume_records", "voucher", json.getLong("id"))) {
            voucher.setUsedMoney(voucher.getUsedMoney() + (float) record.getDouble("money"));
        }
        return voucher.build();
    }
}
