/*
 * The server stand-in's answers for a game's vouchers: its voucher fund (2011) and its vouchers a
 * page at a time (2012), computed from the request and the seed's "voucher_funds" and "game_vouchers".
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
            for (JSONObject json : ofGame(server, "voucher_funds", req.getGameId())) {
                fund.setFundInfo(VoucherProto.VoucherFundInfo.newBuilder().setTitle(json.optString("title"))
                        .setSubTitle(json.optString("sub_title")).setPriceOrTime(json.optString("price_or_time"))
                        .setUrl(json.optString("url")));
            }
            return res.setVoucherFundInfoRes(fund).build();
        }
        if (request.getMessageId() != 2012) {
            throw new StandInServer.ServerError(404);
        }
        List<JSONObject> all = ofGame(server, "game_vouchers", req.getGameId());
        VoucherProto.GameVoucherRes.Builder page = VoucherProto.GameVoucherRes.newBuilder();
        int from = req.getPage() * req.getPageSize();
        for (int i = from; i < Math.min(all.size(), from + req.getPageSize()); i++) {
            page.addVouchers(voucher(server, all.get(i)));
        }
        return res.setGameVoucherRes(page).build();
    }

    /** The seed entries of the list under key whose "game" is this game. */
    private static List<JSONObject> ofGame(StandInServer server, String key, long gameId)
            throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        JSONArray list = server.array(key);
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).getLong("game") == gameId) {
                found.add(list.getJSONObject(i));
            }
        }
        return found;
    }

    /** Times are days from now in the seed; a voucher past its end is expired (4). */
    private static VoucherProto.VoucherData voucher(StandInServer server, JSONObject json) throws JSONException {
        long now = System.currentTimeMillis() / 1000L;
        long end = now + json.getLong("end_days") * 86400L;
        JSONObject game = server.game(json.getLong("game"));
        return VoucherProto.VoucherData.newBuilder()
                .setId(json.getLong("id"))
                .setName(json.getString("name"))
                .setMoney((float) json.getDouble("money"))
                .setMinOrderAmount((float) json.optDouble("min", 0))
                .setBeginTime(now - 86400L)
                .setEndTime(end)
                .setStatus(end <= now ? 4 : json.optInt("status"))
                .addSupportGames(VoucherProto.SupportGame.newBuilder().setGameId(game.getLong("id"))
                        .setGameName(game.getString("name")))
                .build();
    }
}
