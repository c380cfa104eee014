/*
 * The server stand-in's answers for the main screen: the app's init (new-user banner) and the
 * discover feed, computed from the seed.
 */
package server;

import com.GPXX.Proto.LiuMaoData;
import com.common.data.GameInfo;
import com.common.proto.RequestProto;
import com.data.proto.AppInfo;
import com.data.proto.ImageData;
import com.proto.model.CategoryResponse;
import com.proto.model.HomeData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class HomeRoutes {
    private HomeRoutes() { }

    /** scheme://host:port of the server last started, before the paths of its files. */
    static String origin = "";

    static void register(StandInServer server) {
        origin = server.url();
        server.route("ll_channel_page_init", request -> init(server, request));
        server.route("lm_game_page", request -> home(server));
        server.route("ll_game_list_detail", request -> innerGameList(server, request));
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

    /** One page of a seed game list; its top text and image come with page 0 only. */
    private static LiuMaoData.LiuMaoDataProto innerGameList(StandInServer server, RequestProto.RequestEnvelope request)
            throws Exception {
        LiuMaoData.InnerGameListRequest ask = LiuMaoData.InnerGameListRequest.parseFrom(request.getPayload());
        JSONArray lists = server.array("game_lists");
        for (int i = 0; i < lists.length(); i++) {
            JSONObject list = lists.getJSONObject(i);
            if (list.getLong("id") != ask.getId()) {
                continue;
            }
            LiuMaoData.InnerGameListRes.Builder res = LiuMaoData.InnerGameListRes.newBuilder()
                    .setTitle(list.optString("title")).setType(list.optInt("type"));
            if (ask.getPage() == 0) {
                res.setTopImage(list.optString("top_image")).setTopDesc(list.optString("top_desc"));
            }
            JSONArray games = list.getJSONArray("games");
            int from = ask.getPage() * ask.getPageSize();
            for (int g = from; g < Math.min(games.length(), from + ask.getPageSize()); g++) {
                JSONObject game = server.game(games.getLong(g));
                if (game != null) {
                    res.addGameInfo(LiuMaoData.RankedGame.newBuilder().setGame(soft(game)).setRank(g + 1));
                }
            }
            return LiuMaoData.LiuMaoDataProto.newBuilder().setRes(res).build();
        }
        return LiuMaoData.LiuMaoDataProto.newBuilder().setCode(1).build();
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

    /** A game as the app reads it; its package file and share link are URLs on this server. */
    static GameInfo.SoftInfo soft(JSONObject game) throws JSONException {
        String icon = game.optString("icon");
        GameInfo.SoftInfo.Builder soft = GameInfo.SoftInfo.newBuilder()
                .setId(game.getLong("id"))
                .setVoucherCount(game.optInt("vouchers"))
                .setType(game.optInt("type"))
                .setTryPlayCount(game.optInt("try_play"))
                .setBase(AppInfo.AppBase.newBuilder().setAppName(game.getString("name")).setPkgName(game.getString("pkg"))
                        .setName(game.getString("name")).setFileSize(game.optLong("size"))
                        .setVersionName(game.optString("version")).setUpdateTime(game.optLong("update_time"))
                        .setThumbnail(ImageData.Thumbnail.newBuilder().setUrl(icon))
                        .setPackageFile(AppInfo.PackageFile.newBuilder().setFilePath(game.optString("apk"))
                                .setUrl(game.has("apk") ? origin + game.getString("apk") : "")));
        JSONArray categories = game.optJSONArray("categories") == null ? new JSONArray() : game.getJSONArray("categories");
        for (int i = 0; i < categories.length(); i++) {
            soft.addCategorys(GameInfo.Category.newBuilder().setName(categories.getString(i)));
        }
        if (game.has("share_url")) {
            soft.setShareable(true).setHasShareLink(true).setShare(GameInfo.ShareInfo.newBuilder().setTitle(game.getString("name"))
                    .setUrl(origin + game.getString("share_url")).setContent(game.optString("intro")).setIcon(icon));
        }
        return soft.build();
    }

    static CategoryResponse.Category category(StandInServer server, JSONObject json)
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
