/*
 * The server stand-in's answers for the search page: hot words (1301), suggestions (1302) and a
 * page of results (1303) for a keyword matched against the seed games' names and packages, and
 * the recommended games (2003), computed from the request and the seed.
 */
package server;

import com.common.proto.RequestProto;
import com.game.proto.GameProto;
import com.service.proto.SearchProto;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class SearchRoutes {
    private SearchRoutes() { }

    static void register(StandInServer server) {
        server.route("lm_game_search_center", request -> search(server, request));
        server.route("lm_ai_recommend", request -> recommend(server, request));
    }

    private static SearchProto.SearchResponse search(StandInServer server, RequestProto.RequestEnvelope request)
            throws Exception {
        SearchProto.SearchRequest req = SearchProto.SearchRequest.parseFrom(request.getPayload());
        String key = req.getKeyword().toLowerCase();
        JSONArray words = server.array("hot_words");
        SearchProto.SearchResponse.Builder res = SearchProto.SearchResponse.newBuilder();
        if (request.getMessageId() == 1301) {
            SearchProto.HotSearchRes.Builder hot = SearchProto.HotSearchRes.newBuilder();
            for (int i = 0; i < words.length(); i++) {
                hot.addHotWords(SearchProto.HotWord.newBuilder().setWord(words.getString(i)));
            }
            return res.setHotSearchRes(hot).build();
        }
        List<JSONObject> found = matching(server, key);
        if (request.getMessageId() == 1302) {
            SearchProto.SearchRes.Builder suggestions = SearchProto.SearchRes.newBuilder();
            for (int i = 0; i < Math.min(3, found.size()); i++) {
                suggestions.addGames(HomeRoutes.soft(found.get(i)));
            }
            for (int i = 0; i < words.length(); i++) {
                if (words.getString(i).toLowerCase().contains(key)) {
                    suggestions.addKeys(words.getString(i));
                }
            }
            return res.setSearchRes(suggestions).build();
        }
        if (request.getMessageId() != 1303) {
            throw new StandInServer.ServerError(404);
        }
        SearchProto.GamesRes.Builder page = SearchProto.GamesRes.newBuilder();
        int from = req.getPage() * req.getPageSize();
        for (int i = from; i < Math.min(found.size(), from + req.getPageSize()); i++) {
            page.addGames(HomeRoutes.soft(found.get(i)));
        }
        return res.setGamesRes(page).build();
    }

    /** The seed games whose name or package holds the keyword. */
    private static List<JSONObject> matching(StandInServer server, String key) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        JSONArray games = server.array("games");
        for (int i = 0; i < games.length(); i++) {
            JSONObject game = games.getJSONObject(i);
            if (!key.isEmpty() && (game.getString("name").toLowerCase().contains(key)
                    || game.getString("pkg").toLowerCase().contains(key))) {
                found.add(game);
            }
        }
        return found;
    }

    /** A page of count seed games, leaving out the game asked from. */
    private static GameProto.GameRes recommend(StandInServer server, RequestProto.RequestEnvelope request)
            throws Exception {
        GameProto.AiRecommendReq req = GameProto.AiRecommendReq.parseFrom(request.getPayload());
        GameProto.AiRecommendRes.Builder res = GameProto.AiRecommendRes.newBuilder();
        JSONArray games = server.array("games");
        int skip = req.getPage() * req.getCount();
        for (int i = 0; i < games.length() && res.getGamesCount() < req.getCount(); i++) {
            if (games.getJSONObject(i).getLong("id") != req.getGameId() && skip-- <= 0) {
                res.addGames(HomeRoutes.soft(games.getJSONObject(i)));
            }
        }
        return GameProto.GameRes.newBuilder().setAiRecommendRes(res).build();
    }
}
