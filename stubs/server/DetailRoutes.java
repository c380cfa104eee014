/*
 * The server stand-in's answers for the game detail page: the game's data (by its id or package,
 * with its introduction, extended data and the user's rebate) and its tabs'
 * pages of comments (sorted by heat or time; likes add to their counts), gifts (normal or recharge) and activities, computed
 * from the seed.
 */
package server;

import com.common.data.GameInfo;
import com.common.proto.RequestProto;
import com.data.proto.ImageData;
import com.game.proto.CommentProto;
import com.game.proto.GameProto;
import com.google.protobuf.MessageLite;
import com.proto.model.ActivityData;
import com.proto.model.GameGiftData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class DetailRoutes {
    private DetailRoutes() { }

    static void register(StandInServer server) {
        StandInServer.Route page = server.routes.get("lm_game_page");
        server.route("lm_game_page", request -> request.getMessageId() / 1000 == 2 ? game(server, request) : page.answer(request));
        server.route("ll_game_comment", request -> request.getMessageId() == 3102 ? like(server, request) : comments(server, request));
        server.route("lm_gift_center", request -> gifts(server, request));
        server.route("lm_activity_center", request -> activities(server, request));
    }

    /**
     * 2001 the user's rebate, 2002 the extended data, 2003 the game itself with its tab counts; a
     * game named by package with id 0 is found by its package.
     */
    private static MessageLite game(StandInServer server, RequestProto.RequestEnvelope request) throws Exception {
        GameProto.GameReq ask = GameProto.GameReq.parseFrom(request.getPayload());
        JSONObject game = ask.getGameId() != 0 ? server.game(ask.getGameId()) : byPackage(server, ask.getPkgName());
        GameProto.GameRes.Builder res = GameProto.GameRes.newBuilder();
        if (game == null) {
            return res.setCode(1).setErrorMsg("no such game").build();
        }
        long id = game.getLong("id");
        if (request.getMessageId() == 2001) {
            res.setUserRebateRes(GameProto.UserRebateRes.newBuilder().setUserRebate(
                    GameInfo.UserRebateInfo.newBuilder().setRebate(rebate(server, request.getHeader().getUin(), id))));
        } else if (request.getMessageId() == 2002) {
            res.setSoftRes(GameProto.SoftRes.newBuilder().setSoftInfo(softDataEx(server, game)));
        } else if (request.getMessageId() == 2003) {
            res.setSoftList(GameProto.SoftGroup2.newBuilder().addSoftInfo(HomeRoutes.soft(game).toBuilder()
                    .setCommentInfo(count(of(server, "comments", id).size()))
                    .setGiftInfo(count(of(server, "gifts", id).size())).setIntro(game.optString("intro"))));
        }
        return res.build();
    }

    private static JSONObject byPackage(StandInServer server, String pkg) throws JSONException {
        JSONArray games = server.array("games");
        for (int i = 0; i < games.length(); i++) {
            if (games.getJSONObject(i).getString("pkg").equals(pkg)) {
                return games.getJSONObject(i);
            }
        }
        return null;
    }

    /** The signed-in user's rebate for the game (0 for none or when logged out). */
    private static int rebate(StandInServer server, String uin, long game) throws JSONException {
        for (JSONObject r : of(server, "rebates", game)) {
            if (String.valueOf(r.getLong("uin")).equals(uin)) {
                return r.getInt("rebate");
            }
        }
        return 0;
    }

    /** The game's reservation, topic and label, and its activities as its extra and news counts. */
    private static GameInfo.SoftDataEx softDataEx(StandInServer server, JSONObject game) throws JSONException {
        int activities = of(server, "activities", game.getLong("id")).size();
        GameInfo.SoftDataEx.Builder ex = GameInfo.SoftDataEx.newBuilder().setExtraCount(activities).setNewsInfo(count(activities));
        JSONObject reservation = game.optJSONObject("reservation");
        if (reservation != null) {
            ex.setReservationInfo(GameInfo.ReservationInfo.newBuilder().setStatus(reservation.optInt("status"))
                    .setDescription(reservation.optString("description")).setLotteryUrl(reservation.optString("lottery")));
        }
        JSONObject topic = game.optJSONObject("topic");
        if (topic != null) {
            ex.setGameTopicData(GameInfo.GameTopicData.newBuilder().setType(topic.getInt("type")).setData(topic.optString("data")))
                    .setLabelInfo(GameInfo.LabelInfo.newBuilder().setLabelType(topic.getInt("type")).setGameListId(topic.optLong("list")));
        }
        return ex.build();
    }

    private static GameInfo.CountInfo count(int count) {
        return GameInfo.CountInfo.newBuilder().setCount(count).build();
    }

    private static CommentProto.CommentRes comments(StandInServer server, RequestProto.RequestEnvelope request) throws Exception {
        CommentProto.CommentReq ask = CommentProto.CommentReq.parseFrom(request.getPayload());
        List<JSONObject> all = of(server, "comments", ask.getGameId());
        all.sort(Comparator.comparingLong((JSONObject c) -> ask.getSortType() == 2 ? c.optLong("likes") : c.optLong("time")).reversed());
        CommentProto.CommentList.Builder list = CommentProto.CommentList.newBuilder();
        for (JSONObject c : page(all, ask.getPage(), ask.getPageSize())) {
            CommentProto.Comment.Builder comment = CommentProto.Comment.newBuilder().setCommentId(c.getLong("id"))
                    .setUin(c.optLong("uin")).setUserName(c.optString("user")).setContent(c.getString("content"))
                    .setTime(c.optLong("time")).setLikeCount(c.optInt("likes"))
                    .setIcon(ImageData.Thumbnail.newBuilder().setUrl(c.optString("icon")));
            if (c.optBoolean("hot")) {
                comment.addTags(1);
            }
            list.addComments(comment);
        }
        return CommentProto.CommentRes.newBuilder().setCommentList(list).build();
    }

    /** A like of a comment (kind 11101) adds one to its count. */
    private static CommentProto.CommentRes like(StandInServer server, RequestProto.RequestEnvelope request) throws Exception {
        CommentProto.LikeReq ask = CommentProto.LikeReq.parseFrom(request.getPayload());
        JSONArray comments = server.array("comments");
        for (int i = 0; i < comments.length(); i++) {
            JSONObject c = comments.getJSONObject(i);
            if (ask.getType() == 11101 && c.getLong("id") == ask.getTargetId()) {
                c.put("likes", c.optInt("likes") + 1);
                return CommentProto.CommentRes.getDefaultInstance();
            }
        }
        return CommentProto.CommentRes.newBuilder().setCode(1).build();
    }

    private static GameGiftData.GameGiftProto gifts(StandInServer server, RequestProto.RequestEnvelope request) throws Exception {
        GameGiftData.GiftReq ask = GameGiftData.GiftReq.parseFrom(request.getPayload());
        List<JSONObject> kind = new ArrayList<>();
        for (JSONObject g : of(server, "gifts", ask.getGameId())) {
            if (g.optInt("kind", 1) == ask.getGiftKind()) {
                kind.add(g);
            }
        }
        GameGiftData.GiftListRes.Builder list = GameGiftData.GiftListRes.newBuilder();
        for (JSONObject g : page(kind, ask.getPageIndex(), ask.getPageSize())) {
            list.addGifts(GameGiftData.GiftInfo.newBuilder().setId(g.getLong("id")).setTitle(g.getString("title"))
                    .setContent(g.optString("content")));
        }
        return GameGiftData.GameGiftProto.newBuilder().setGiftListRes(list).build();
    }

    private static ActivityData.ActivityProto activities(StandInServer server, RequestProto.RequestEnvelope request) throws Exception {
        ActivityData.ActivityReq ask = ActivityData.ActivityReq.parseFrom(request.getPayload());
        ActivityData.ActivityListRes.Builder list = ActivityData.ActivityListRes.newBuilder();
        for (JSONObject a : page(of(server, "activities", ask.getGameId()), ask.getPageIndex(), ask.getPageSize())) {
            list.addActivities(ActivityData.Activity.newBuilder().setId(a.getLong("id")).setTitle(a.getString("title"))
                    .setTagName(a.optString("tag")).setTime(a.optLong("time")).setUrl(a.optString("url")));
        }
        return ActivityData.ActivityProto.newBuilder().setActivityListRes(list).build();
    }

    /** The seed entries under key that belong to the game. */
    private static List<JSONObject> of(StandInServer server, String key, long game) throws JSONException {
        JSONArray array = server.array(key);
        List<JSONObject> mine = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            if (array.getJSONObject(i).getLong("game") == game) {
                mine.add(array.getJSONObject(i));
            }
        }
        return mine;
    }

    private static List<JSONObject> page(List<JSONObject> all, int page, int size) {
        int from = Math.min(all.size(), page * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }
}
