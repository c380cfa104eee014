/*
 * Builds an ActivityReq from the game id and page and sends it under message 3301 to the activity
 * center URL. Answers are parsed as ActivityProto, and the result of ProtoClient.send is returned
 * as is.
 */
package com.ll.llgame.request;

import com.app.proto.net.ProtoClient;
import com.ll.llgame.config.AppUrls;
import com.proto.model.ActivityData;
import com.proto.model.net.RequestCallback;

/** Requests of a game's activities; false when it cannot be sent. */
public final class GameRequest {
    public static final int MSG_GAME_ACTIVITIES = 3301;

    private GameRequest() { }

    public static boolean requestGameActivities(long gameId, int pageIndex, int pageSize, RequestCallback callback) {
        ActivityData.ActivityReq req = ActivityData.ActivityReq.newBuilder().setGameId(gameId).setPageIndex(pageIndex)
                .setPageSize(pageSize).build();
        return ProtoClient.send(AppUrls.activityCenterUrl, MSG_GAME_ACTIVITIES, req.toByteString(), ActivityData.ActivityProto.parser(), callback);
    }
}
