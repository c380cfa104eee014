/*
 * Fetches pages of recommended games through one shared instance, whose page counter advances on
 * every call and is shared by all callers and game ids. Each answer becomes GuessYouLikeItem rows
 * that open the game's detail page on a tap. Only a non-empty batch reaches the callback. The
 * static loading visibility is set to visible when a request starts and to gone when it is
 * answered or fails.
 */
package com.ll.llgame.module.guessyoulike.model.loader;

import android.view.View;

import com.game.proto.GameProto;
import com.common.data.GameInfo;
import com.ll.llgame.init.PageJumper;
import com.ll.llgame.module.guessyoulike.model.GuessYouLikeItem;
import com.ll.llgame.request.RecommendApi;
import com.proto.model.net.RequestCallback;
import com.proto.model.net.RequestResult;
import com.xxlib.utils.AppContext;

import java.util.ArrayList;

/** "换一批": each call fetches the next batch of recommended games; past the last batch it starts over. */
public final class RecommendLoader {
    private static final RecommendLoader LOADER = new RecommendLoader();
    /** The visibility of the loading sign of a batch; shown while one loads, hidden once it is answered. */
    private static int loadingVisibility = View.GONE;
    /**
     * The last page requested; it starts at 0, so the first request asks for page 1.
     */
    private int page;

    public interface LoadCallback {
        void onLoaded(ArrayList<GuessYouLikeItem> dataList);
    }

    public static RecommendLoader getLoader() {
        return LOADER;
    }

    public static void setLoadingVisibility(int visibility) {
        loadingVisibility = visibility;
    }

    public void loadRecommend(int displayType, int spanCount, long gameId, LoadCallback callback) {
        setLoadingVisibility(View.VISIBLE);
        // Pre-increment: the counter moves before sending, so a failed request still skips that
        // page on the next call.
        RecommendApi.getAiRecommend(displayType, ++page, spanCount, gameId, new RequestCallback() {
            @Override
            public void onSuccess(RequestResult result) {
                setLoadingVisibility(View.GONE);
                ArrayList<GuessYouLikeItem> items = new ArrayList<>();
                // An answer with no data gives no items and is handled like an empty page.
                if (result.data != null) {
                    for (GameInfo.SoftInfo game : ((GameProto.GameRes) result.data).getAiRecommendRes().getGamesList()) {
                        GuessYouLikeItem item = new GuessYouLikeItem();
                        item.setItemData(game);
                        // The detail page is opened with the application context, not an activity.
                        item.setItemListener(v -> PageJumper.openGameDetail(AppContext.getContext(),
                                game.getBase().getAppName(), game.getBase().getPkgName(), game.getId()));
                        items.add(item);
                    }
                }
                if (!items.isEmpty()) {
                    callback.onLoaded(items);
                } else if (page > 0) {
                    // Example: pages 1 and 2 held games and page 3 came back empty, so page
                    // becomes -1 and the retry's ++page asks for page 0. If page 0 is empty too,
                    // page is 0, the check fails and the recursion stops without calling back.
                    page = -1;
                    loadRecommend(displayType, spanCount, gameId, callback);
                }
            }

            @Override
            public void onFailure(RequestResult result) {
                // On failure the callback is not called and page keeps its advanced value.
                setLoadingVisibility(View.GONE);
            }

            @Override
            public void onProgress(int current, int total) {
            }
        });
    }
}
