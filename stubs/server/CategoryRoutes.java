/*
 * The server stand-in's answer for the category page: the seed's entrances and its categories.
 */
package server;

import com.proto.model.CategoryResponse;

import org.json.JSONArray;
import org.json.JSONException;

final class CategoryRoutes {
    private CategoryRoutes() { }

    static void register(StandInServer server) {
        server.route("bt_ll_game_class", request -> categories(server));
    }

    private static CategoryResponse.CategoryRes categories(StandInServer server) throws JSONException {
        CategoryResponse.CategoryRes.Builder res = CategoryResponse.CategoryRes.newBuilder();
        JSONArray entrances = server.array("entrances");
        for (int i = 0; i < entrances.length(); i++) {
            res.addEntrances(HomeRoutes.entrance(entrances.getJSONObject(i)));
        }
        JSONArray categories = server.array("hot_categories");
        for (int i = 0; i < categories.length(); i++) {
            res.addCategories(HomeRoutes.category(server, categories.getJSONObject(i)));
        }
        return res.build();
    }
}
