package com.ll.llgame.module.search.api;

import com.app.proto.net.ProtoClient;
import com.ll.llgame.config.AppUrls;
import com.proto.model.net.RequestCallback;
import com.service.proto.SearchProto;

/** The search page's requests; each returns false when it cannot be sent. */
public final class SearchApi {
    public static final int MSG_HOME = 1301;
    public static final int MSG_SUGGESTIONS = 1302;
    public static final int MSG_SEARCH = 1303;

    private SearchApi() { }

    /** Hot words: SearchResponse.hot_search_res. */
    public static boolean getHome(RequestCallback callback) {
        return send(MSG_HOME, SearchProto.SearchRequest.getDefaultInstance(), callback);
    }

    /** Games and keywords for what is typed: SearchResponse.search_res. */
    public static boolean getSuggestions(String key, RequestCallback callback) {
        return send(MSG_SUGGESTIONS, SearchProto.SearchRequest.newBuilder().setKeyword(key).build(), callback);
    }

    /** A page (from 0) of the games found: SearchResponse.games_res. */
    public static boolean search(int page, int pageSize, String key, RequestCallback callback) {
        return send(MSG_SEARCH, SearchProto.SearchRequest.newBuilder().setKeyword(key).setPage(page)
                .setPageSize(pageSize).build(), callback);
    }

    private static boolean send(int messageId, SearchProto.SearchRequest request, RequestCallback callback) {
        return ProtoClient.send(AppUrls.gameSearchUrl, messageId, request.toByteString(),
                SearchProto.SearchResponse.parser(), callback);
    }
}
