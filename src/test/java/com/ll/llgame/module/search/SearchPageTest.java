/*
 * Robolectric tests of the search page opened through PageJumper: a keyword's results, a result's
 * download button, the no-result state, the half-second delay before a typed word is sent, and a
 * page destroyed before its answers arrive. search starts the server, builds the page from the
 * intent the jump started, then types the keyword and clicks the search button. stop destroys the
 * page if one was built, stops the server and clears the llgame.server property.
 */
package com.ll.llgame.module.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.TestServer;
import com.ll.llgame.init.PageJumper;
import com.ll.llgame.module.main.model.GameItem;
import com.ll.llgame.module.search.model.SearchGameItem;
import com.ll.llgame.module.search.view.activity.SearchMainActivity;
import com.ll.llgame.module.search.view.widget.SearchTopView;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.download.DownloadProgressBar;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SearchPageTest {
    private StandInServer server;
    private ActivityController<SearchMainActivity> page;

    @After
    public void stop() {
        if (page != null) {
            page.destroy();
        }
        server.stop();
        System.clearProperty("llgame.server");
    }

    /** Opens the search page, types the keyword and searches; the list of the games found. */
    private SearchMainActivity search(String keyword) throws Exception {
        server = TestServer.start("stubs/server/seed.json");
        Activity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
        PageJumper.openSearch(from);
        page = Robolectric.buildActivity(SearchMainActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        SearchTopView top = page.get().findViewById(R.id.search_top_view);
        top.getInputEditText().setText(keyword);
        top.findViewById(R.id.search_top_bar_search_btn).performClick();
        return page.get();
    }

    @Test
    public void searchShowsTheGamesWhoseNameOrPackageHoldsTheKeyword() throws Exception {
        // For keyword s, the test expects 星海远征, 剑影江湖, 极速飞车 and 三国策 in that order, which leaves
        // 萌宠乐园 out.
        RecyclerView list = search("s").findViewById(R.id.search_result_list);
        // The test keeps this list reference and waits for it to fill, so it relies on the adapter
        // adding results into the same list object.
        List<?> items = ((com.chad.library.a.a.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        TestServer.waitUntil(() -> !items.isEmpty());
        List<String> names = new ArrayList<>();
        for (Object item : items) {
            // Each result is a GameItem, and its name is read from the soft's base data.
            names.add(((GameItem) item).getSoft().getBase().getAppName());
        }
        assertEquals(List.of("星海远征", "剑影江湖", "极速飞车", "三国策"), names);
    }

    @Test
    public void aResultRowsButtonDownloadsTheGame() throws Exception {
        RecyclerView list = search("萌宠").findViewById(R.id.search_result_list);
        // Waits for exactly one row, the only match for 萌宠, with its download button bound.
        TestServer.waitUntil(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.game_download) != null);
        DownloadProgressBar button = list.getChildAt(0).findViewById(R.id.game_download);
        button.performClick();
        // Right after the click the button's state is 2002, and it must later reach 2005.
        assertEquals(2002, button.getState());
        TestServer.waitUntil(() -> button.getState() == 2005);
    }

    @Test
    public void aKeywordNoGameHoldsShowsTheNoResultState() throws Exception {
        ViewGroup results = search("zzz").findViewById(R.id.search_result_layout);
        // The layout's second child holds the state text. Once that text shows, the first child
        // must be INVISIBLE.
        TextView state = (TextView) results.getChildAt(1);
        TestServer.waitUntil(() -> state.getText().toString().equals("没有找到相关游戏"));
        assertEquals(View.INVISIBLE, results.getChildAt(0).getVisibility());
    }

    @Test
    public void aWordTypedWithinHalfASecondOfTheLastIsSentWhenTheHalfSecondIsUp() throws Exception {
        search("");
        SearchTopView top = page.get().findViewById(R.id.search_top_view);
        RecyclerView suggestions = page.get().findViewById(R.id.search_suggestion_list);
        List<?> items = ((com.chad.library.a.a.BaseQuickAdapter<?, ?>) suggestions.getAdapter()).getData();
        // Two texts are set back to back, 萌 then 剑. Advancing the main looper by 500 ms runs the
        // delayed send, and the first suggestion must be 剑影江湖, so the later word is the one sent.
        top.getInputEditText().setText("萌");
        top.getInputEditText().setText("剑");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        TestServer.waitUntil(() -> !items.isEmpty()
                && "剑影江湖".equals(((SearchGameItem) items.get(0)).getGameInfo().getBase().getAppName()));
    }

    @Test
    public void leavingThePageBeforeTheRecommendationsAnswerDropsThem() throws Exception {
        server = TestServer.start("stubs/server/seed.json");
        Activity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
        PageJumper.openSearch(from);
        // The page is created and destroyed without being resumed. TestServer.settle lets pending
        // answers arrive, and the test passes as long as none of them throws against the destroyed
        // page.
        Robolectric.buildActivity(SearchMainActivity.class, shadowOf(from).getNextStartedActivity()).create().destroy();
        TestServer.settle();
    }
}
