/*
 * The server stand-in's answers for the mine tab and the leaderboard: the signed-in user's card
 * (1601, by the request's header uin), the ads and platform welfare entries (1602) and a page of a
 * leaderboard tab's ranking (1603), computed from the request and the seed.
 */
package server;

import com.app.proto.HomeProto;
import com.app.proto.RankProto;
import com.app.proto.WelfareProto;
import com.common.proto.RequestProto;
import com.data.proto.ImageData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class MineRoutes {
    private MineRoutes() { }

    static void register(StandInServer server) {
        StandInServer.Route account = server.routes.get("lm_user_account");
        server.route("lm_user_account", request -> request.getMessageId() == 1601 ? card(server, request) : account.answer(request));
        server.route("ll_bannerad_detail", request -> welfare(server));
        server.route("ll_game_board_client", request -> ranking(server, request));
    }

    /** The card of the seed's "user_cards" entry of the header's uin; code 1 when there is none. */
    private static HomeProto.HomeResponse card(StandInServer server, RequestProto.RequestEnvelope request)
            throws JSONException {
        JSONObject user = server.user(request.getHeader().getUin());
        JSONArray cards = server.array("user_cards");
        for (int i = 0; i < cards.length(); i++) {
            JSONObject card = cards.getJSONObject(i);
            if (user != null && card.getLong("uin") == user.getLong("uin")) {
                return HomeProto.HomeResponse.newBuilder().setData(HomeProto.UserCard.newBuilder()
                        .setId(card.getLong("uin"))
                        .setName(user.optString("nick"))
                        .setAvatar(card.optString("avatar"))
                        .setLevel(card.optInt("level"))
                        .setVip(card.optInt("vip"))
                        .setVipFlag(card.optInt("vip") > 0 ? 1 : 0)
                        .setHatPic(ImageData.Thumbnail.newBuilder().setUrl(card.optString("hat")))
                        .setCreditData(HomeProto.CreditData.newBuilder().setScore(card.optInt("credit"))))
                        .build();
            }
        }
        return HomeProto.HomeResponse.newBuilder().setCode(1).build();
    }

    private static WelfareProto.WelfareResponse welfare(StandInServer server) throws JSONException {
        WelfareProto.Welfare.Builder welfare = WelfareProto.Welfare.newBuilder();
        JSONArray ads = server.array("welfare_ads");
        for (int i = 0; i < ads.length(); i++) {
            welfare.addAd(HomeRoutes.entrance(ads.getJSONObject(i)));
        }
        JSONArray entries = server.array("welfare");
        for (int i = 0; i < entries.length(); i++) {
            welfare.addWelfare(HomeRoutes.entrance(entries.getJSONObject(i)));
        }
        return WelfareProto.WelfareResponse.newBuilder().setWelfare(welfare).build();
    }

    /** A page of the seed ranking of the asked tab; each game carries its rank and introduction. */
    private static RankProto.RankResponse ranking(StandInServer server, RequestProto.RequestEnvelope request)
            throws Exception {
        RankProto.RankRequest ask = RankProto.RankRequest.parseFrom(request.getPayload());
        RankProto.RankResponse.Builder res = RankProto.RankResponse.newBuilder();
        JSONArray rankings = server.array("rankings");
        for (int i = 0; i < rankings.length(); i++) {
            if (rankings.getJSONObject(i).getInt("tab") != ask.getTabId()) {
                continue;
            }
            JSONArray games = rankings.getJSONObject(i).getJSONArray("games");
            int from = ask.getPage() * ask.getPageSize();
            for (int g = from; g < Math.min(games.length(), from + ask.getPageSize()); g++) {
                JSONObject game = server.game(games.getLong(g));
                res.addGames(HomeRoutes.soft(game).toBuilder().setRank(g + 1).setIntro(game.optString("intro")));
            }
            return res.build();
        }
        return res.setCode(1).build();
    }
}
