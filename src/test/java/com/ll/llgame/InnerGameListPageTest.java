/*
 * Tests of the inner game list page with and without a server. openList asks PageJumper to open a
 * list by id, checks the id carried by the started intent, builds InnerGameListActivity from it
 * and waits until its status view leaves the loading text; the tests then read that status view,
 * the title bar and the list adapter's data.
 */
package com.ll.llgame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.init.PageJumper;
import com.ll.llgame.module.inner_game_list.adapter.InnerGameListAdapter;
import com.ll.llgame.module.inner_game_list.data.TopDescItem;
import com.ll.llgame.module.inner_game_list.view.activity.InnerGameListActivity;
import com.ll.llgame.module.main.model.GameItem;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.GPGameTitleBar;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class InnerGameListPageTest {
    /**
     * JUnit builds a new instance per test, so each test gets its own starting activity.
     */
    private final Activity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
    /**
     * Set by openList for the page it opened.
     */
    private TextView status;

    private InnerGameListActivity openList(long id) throws Exception {
        PageJumper.openInnerGameList(id);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(id, intent.getLongExtra("INTENT_KEY_OF_GAME_LIST_ID", 0));
        InnerGameListActivity page = Robolectric.buildActivity(InnerGameListActivity.class, intent).setup().get();
        // The status view is found by position: the last child of the page's root view.
        ViewGroup root = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        status = (TextView) root.getChildAt(root.getChildCount() - 1);
        // Polls up to 100 times, 50 ms apart, idling the main looper each time so results posted
        // to it run; after about five seconds it returns anyway and the assertions report what
        // remains.
        for (int i = 0; i < 100 && "加载中…".contentEquals(status.getText()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return page;
    }

    private static String title(Activity page) {
        return ((GPGameTitleBar) page.findViewById(R.id.title_bar)).getMidTitle().getText().toString();
    }

    @Test
    public void innerGameListKeepsItsFallbackTitleAndShowsTheFailureWithoutAServer() throws Exception {
        // Starting and stopping the server leaves nothing to answer the list request.
        TestServer.start("stubs/server/seed.json").stop();
        InnerGameListActivity page = openList(12L);
        assertEquals("加载失败，点击重试", status.getText().toString());
        assertEquals("专区", title(page));
    }

    @Test
    public void innerGameListShowsTheTopTextAndTheGamesTheServerListed() throws Exception {
        StandInServer server = TestServer.start("stubs/server/seed.json");
        try {
            InnerGameListActivity page = openList(12L);
            assertEquals(View.GONE, status.getVisibility());
            assertEquals("专区", title(page));
            List<?> items = ((InnerGameListAdapter) ((RecyclerView) page.findViewById(R.id.list)).getAdapter()).getData();
            assertEquals("本周代金券专区", ((TopDescItem) items.get(0)).getText());
            assertEquals(4, ((GameItem) items.get(1)).getStyle());
            assertEquals("星海远征", ((GameItem) items.get(1)).getSoft().getBase().getAppName());
            // Four rows in all: the top text and three games.
            assertEquals(4, items.size());
        } finally {
            server.stop();
        }
    }
}
