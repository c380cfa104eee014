/*
 * Sends a RankRequest with the tab id, page and page size under message 1603 to the game board
 * URL. Answers are parsed as RankResponse, and the send result is returned.
 */
package com.ll.llgame.request;

import com.app.proto.RankProto;
import com.app.proto.net.ProtoClient;
import com.ll.llgame.config.AppUrls;
import com.proto.model.net.RequestCallback;

/** A page of a leaderboard tab's ranking; false when it cannot be sent. */
public final class LeaderboardApi {
    public static final int MSG_RANKING = 1603;

    private LeaderboardApi() { }

    public static boolean getRanking(int tabId, int page, int pageSize, RequestCallback callback) {
        RankProto.RankRequest request = RankProto.RankRequest.newBuilder()
                .setTabId(tabId).setPage(page).setPageSize(pageSize).build();
        return ProtoClient.send(AppUrls.gameBoardUrl, MSG_RANKING, request.toByteString(),
                RankProto.RankResponse.parser(), callback);
    }
}
