/*
 * The server stand-in's answers for the main screen's other tabs: the featured list (a page of the
 * seed's featured games, with its countdown, important game and module title on page 0), a
 * category's games (today's new servers on page 0, then a page of all its games; category 0: all
 * the seed's games) and the service page the web tab shows (GET, titled from the seed, greeting
 * the user the URL names).
 */
package server;

import com.GPXX.Proto.FeaturedData;
import com.GPXX.Proto.LiuLiuXData;
import com.GPXX.Proto.LiuMaoData;
import com.common.proto.RequestProto;
import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

final class MainTabRoutes {
    private MainTabRoutes() { }

    static void register(StandInServer server) {
        StandInServer.Route heavy = server.routes.get("lm_game_highly_recommend");
        server.route("lm_game_highly_recommend", request -> request.getMessageId() == 1103
                ? featured(server, request) : heavy.answer(request));
        server.route("lm_game_list_v3", request -> homeList(server, request));
        server.http.createContext("/lm_app/static_html/service", exchange -> servicePage(server, exchange));
    }

    private static FeaturedData.FeaturedListRes featured(StandInServer server, RequestProto.RequestEnvelope request)
            throws Exception {
        LiuMaoData.InnerGameListRequest ask = LiuMaoData.InnerGameListRequest.parseFrom(request.getPayload());
        JSONObject featured = server.seed.getJSONObject("featured");
        FeaturedData.FeaturedListRes.Builder res = FeaturedData.FeaturedListRes.newBuilder();
        if (ask.getPage() == 0) {
            JSONObject countdown = featured.getJSONObject("countdown");
            res.setCountdown(FeaturedData.Countdown.newBuilder().setTitle(countdown.getString("title"))
                    .setEndTime(System.currentTimeMillis() + countdown.getLong("seconds") * 1000));
            res.setImportantGame(HomeRoutes.soft(server.game(featured.getLong("important"))));
            res.setModuleTitle(featured.getString("module_title"));
        }
        JSONArray games = page(featured.getJSONArray("games"), ask);
        for (int i = 0; i < games.length(); i++) {
            res.addGames(HomeRoutes.soft(server.game(games.getLong(i))));
        }
        return res.build();
    }

    /** Code 1 for a category the seed does not have. */
    private static LiuLiuXData.LiuLiuXDataProto homeList(StandInServer server, RequestProto.RequestEnvelope request)
            throws Exception {
        LiuMaoData.InnerGameListRequest ask = LiuMaoData.InnerGameListRequest.parseFrom(request.getPayload());
        JSONArray ids = new JSONArray();
        if (ask.getId() == 0) {
            JSONArray games = server.array("games");
            for (int i = 0; i < games.length(); i++) {
                ids.put(games.getJSONObject(i).getLong("id"));
            }
        } else {
            JSONArray categories = server.array("hot_categories");
            for (int i = 0; i < categories.length(); i++) {
                if (categories.getJSONObject(i).getLong("id") == ask.getId()) {
                    ids = categories.getJSONObject(i).getJSONArray("games");
                }
            }
            if (ids.length() == 0) {
                return LiuLiuXData.LiuLiuXDataProto.newBuilder().setCode(1).build();
            }
        }
        LiuLiuXData.HomeListRes.Builder res = LiuLiuXData.HomeListRes.newBuilder();
        if (ask.getPage() == 0) {
            // today's new servers: the first five of the category's games the seed lists
            JSONArray news = server.array("new_servers");
            for (int i = 0; i < news.length() && res.getNewServerCount() < 5; i++) {
                for (int j = 0; j < ids.length(); j++) {
                    if (ids.getLong(j) == news.getLong(i)) {
                        res.addNewServer(HomeRoutes.soft(server.game(news.getLong(i))));
                    }
                }
            }
        }
        JSONArray games = page(ids, ask);
        for (int i = 0; i < games.length(); i++) {
            res.addAllGames(HomeRoutes.soft(server.game(games.getLong(i))));
        }
        return LiuLiuXData.LiuLiuXDataProto.newBuilder().setRes(res).build();
    }

    private static JSONArray page(JSONArray all, LiuMaoData.InnerGameListRequest ask) throws Exception {
        JSONArray out = new JSONArray();
        int from = ask.getPage() * ask.getPageSize();
        for (int i = from; i < Math.min(all.length(), from + ask.getPageSize()); i++) {
            out.put(all.get(i));
        }
        return out;
    }

    private static void servicePage(StandInServer server, HttpExchange exchange) throws IOException {
        String uin = "";
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("uin=")) {
                uin = URLDecoder.decode(pair.substring(4), StandardCharsets.UTF_8);
            }
        }
        byte[] body;
        try {
            JSONObject user = uin.isEmpty() ? null : server.user(uin);
            body = ("<html><head><title>" + server.seed.getJSONObject("service_page").getString("title")
                    + "</title></head><body>" + (user == null ? "" : user.getString("nick"))
                    + "</body></html>").getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
