/*
 * The server stand-in's answers for the main screen: the app's init (new-user banner) and the
 * discover feed, computed from the seed.
 */
package server;

import com.GPXX.Proto.LiuMaoData;
import com.common.data.GameInfo;
import com.common.proto.RequestProto;
import com.data.proto.AppInfo;
import com.proto.model.CategoryResponse;
import com.proto.model.HomeData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class HomeRoutes {
    private HomeRoutes() { }

    static void register(StandInServer server) {
        server.route("ll_channel_page_init", request -> init(server, request));
        server.route("lm_game_page", request -> home(server));
    }

    /** A logged-out user, or one the seed marks new, is offered the new-user banner. */
    private static LiuMaoData.LiuMaoDataProto init(StandInServer server, RequestProto.RequestEnvelope request)
            throws JSONException {
        String uin = request.getHeader().getUin();
        boolean loggedOut = uin.isEmpty() || "0".equals(uin);
        boolean newUser = loggedOut || server.user(uin).optBoolean("new");
        LiuMaoData.InitRes.Builder init = LiuMaoData.InitRes.newBuilder();
        JSONObject banner = server.seed.optJSONObject("new_user_banner");
        if (newUser && banner != null) {
            HomeData.QuickEntrance entrance = entrance(banner);
            init.setNewUserBanner(entrance)
                    .setGuideInfo(LiuMaoData.GuideInfo.newBuilder().setGuideBanner(entrance).setIsShow(loggedOut));
        }
        return LiuMaoData.LiuMaoDataProto.newBuilder().setInitRes(init).build();
    }

    private static LiuMaoData.LiuMaoDataProto home(StandInServer server) throws JSONException {
        LiuMaoData.HomeRes.Builder home = LiuMaoData.HomeRes.newBuilder();
        JSONArray banners = server.array("banners");
        for (int i = 0; i < banners.length(); i++) {
            home.addBanner(entrance(banners.getJSONObject(i)));
        }
        JSONArray entrances = server.array("entrances");
        for (int i = 0; i < entrances.length(); i++) {
            home.addEntrances(entrance(entrances.getJSONObject(i)));
        }
        JSONObject recommend = server.game(server.seed.optLong("recommend", -1));
        if (recommend != null) {
            home.setRecommendData(soft(recommend));
        }
        JSONArray modules = server.array("modules");
        for (int i = 0; i < modules.length(); i++) {
            home.addModule(category(server, modules.getJSONObject(i)));
        }
        JSONArray hot = server.array("hot_categories");
        for (int i = 0; i < hot.length(); i++) {
            home.addHotCategory(category(server, hot.getJSONObject(i)));
        }
        return LiuMaoData.LiuMaoDataProto.newBuilder().setHomeData(home).build();
    }

    static HomeData.QuickEntrance entrance(JSONObject json) throws JSONException {
        return HomeData.QuickEntrance.newBuilder()
                .setTitle(json.optString("title"))
                .setImageUrl(json.optString("image"))
                .setItem(HomeData.Item.newBuilder()
                        .setDataType(json.optInt("type"))
                        .setId(json.optLong("id"))
                        .setName(json.optString("name"))
                        .setFlags(json.optLong("flags")))
                .build();
    }

    static GameInfo.SoftInfo soft(JSONObject game) throws JSONException {
        return GameInfo.SoftInfo.newBuilder()
                .setId(game.getLong("id"))
                .setVoucherCount(game.optInt("vouchers"))
                .setBase(AppInfo.AppBase.newBuilder().setAppName(game.getString("name")).setPkgName(game.getString("pkg")))
                .build();
    }

    private static CategoryResponse.Category category(StandInServer server, JSONObject json)
            throws JSONException {
        CategoryResponse.Category.Builder category = CategoryResponse.Category.newBuilder()
                .setId(json.getLong("id"))
                .setName(json.getString("name"))
                .setSubtitle(json.optString("subtitle"));
        JSONArray ids = json.optJSONArray("games") == null ? new JSONArray() : json.getJSONArray("games");
        for (int i = 0; i < ids.length(); i++) {
            JSONObject game = server.game(ids.getLong(i));
            if (game != null) {
                category.addApps(soft(game));
            }
        }
        return category.setAppCount(category.getAppsCount()).build();
    }
}
