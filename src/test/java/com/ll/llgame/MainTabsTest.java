/*
 * Tests of the main screen's tabs against a StandInServer. openTab launches the main screen, turns
 * a tab id into its position through MainTabManager, sends the intent PageJumper starts back to
 * the same activity as a new intent and returns the view of the fragment the pager then shows.
 * Each test starts its server before openTab, and teardown stops it, clears the user and destroys
 * the activity, so every test must set both fields. rows flattens list data into strings so whole
 * pages compare in one assertion.
 */
package com.ll.llgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.a.a.c.BaseData;
import com.ll.llgame.init.PageJumper;
import com.ll.llgame.init.UserInfoManager;
import com.ll.llgame.model.UserInfo;
import com.ll.llgame.module.common.view.activity.CommonCategoryGameListActivity;
import com.ll.llgame.module.main.data.EmptyData;
import com.ll.llgame.module.main.data.FeaturedCountdownData;
import com.ll.llgame.module.main.data.FeaturedModuleTitleData;
import com.ll.llgame.module.main.data.ImportantGameData;
import com.ll.llgame.module.main.data.SectionItem;
import com.ll.llgame.module.main.model.GameItem;
import com.ll.llgame.module.main.netcheck.MainTabManager;
import com.ll.llgame.module.main.view.activity.LLMainActivity;
import com.ll.llgame.module.main.view.adapter.MainPagerAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/** The main screen's featured, game-list and web tabs, each opened at the position its id has. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    private StandInServer server;
    private ActivityController<LLMainActivity> main;

    @After
    public void tearDown() {
        server.stop();
        UserInfoManager.setUserInfo(null);
        main.destroy();
    }

    /** Starts the app and opens the tab the way the app's routes do; returns its view. */
    private android.view.View openTab(int tabId) {
        Application app = RuntimeEnvironment.getApplication();
        main = TestServer.startMainScreen();
        // The route is taken as the app takes it: PageJumper starts an intent, which is captured
        // from the application's shadow and handed to the running activity through newIntent.
        PageJumper.openMainTabPosition(main.get(), MainTabManager.getInstance().getTabPosition(tabId));
        main.newIntent(shadowOf(app).getNextStartedActivity());
        // Idling the main looper lets the pager switch to the new position before the current item
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = main.get().findViewById(R.id.main_pager);
        // Returns the fragment's view rather than the activity's, so callers look up ids inside
        // that tab.
        return ((MainPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    @SuppressWarnings("unchecked")
    private static List<BaseData> items(RecyclerView list) {
        return ((com.chad.library.a.a.BaseQuickAdapter<BaseData, ?>) list.getAdapter()).getData();
    }

    /**
     * Game rows add just the app name and EmptyData adds "tips"; types not listed add nothing.
     */
    private static List<String> rows(List<BaseData> items) {
        List<String> out = new ArrayList<>();
        for (BaseData item : items) {
            if (item instanceof FeaturedCountdownData) {
                out.add("countdown:" + ((FeaturedCountdownData) item).getCountdown().getTitle());
            } else if (item instanceof ImportantGameData) {
                out.add("important:" + ((ImportantGameData) item).getData().getBase().getAppName());
            } else if (item instanceof FeaturedModuleTitleData) {
                out.add("title:" + ((FeaturedModuleTitleData) item).getTitle());
            } else if (item instanceof SectionItem) {
                out.add("section:" + ((SectionItem) item).getTitle());
            } else if (item instanceof GameItem) {
                out.add(((GameItem) item).getSoft().getBase().getAppName());
            } else if (item instanceof EmptyData) {
                out.add("tips");
            }
        }
        return out;
    }

    @Test
    public void featuredTabShowsWhatTheServerComputed() throws Exception {
        server = TestServer.start("stubs/server/seed.json");
        RecyclerView list = openTab(MainTabManager.TAB_FEATURED).findViewById(R.id.fragment_home_page);
        TestServer.waitUntil(() -> !items(list).isEmpty());
        assertEquals(List.of("countdown:限时精选", "important:星海远征", "title:精选推荐", "剑影江湖", "极速飞车", "萌宠乐园",
                "三国策", "tips"), rows(items(list)));
        // The countdown's end time has to lie after the moment of the check.
        assertTrue(((FeaturedCountdownData) items(list).get(0)).getCountdown().getEndTime() > System.currentTimeMillis());
    }

    @Test
    public void featuredTabEndsLoadingWhenNothingCanBeSent() throws Exception {
        server = TestServer.start("stubs/server/seed.json");
        Context context = RuntimeEnvironment.getApplication();
        // With no active network the failure row is asserted at once, without any wait, so the tab
        // must show it before openTab returns.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        RecyclerView list = openTab(MainTabManager.TAB_FEATURED).findViewById(R.id.fragment_home_page);
        assertEquals("加载失败，点击重试", ((TextView) list.getChildAt(0)).getText().toString());
    }

    @Test
    public void gameListTabPagesAndAnotherCategoryGivesOtherGames() throws Exception {
        // This seed, from the test resources, holds enough games in categories to need a second
        // page.
        server = TestServer.start("src/test/resources/seed-categories.json");
        RecyclerView list = openTab(MainTabManager.TAB_GAME_LIST).findViewById(R.id.recycler_view);
        // The first page fills 19 rows; scrolling to the last one, position 18, makes the list
        // load more, and the test waits for 24 rows, five added.
        TestServer.waitUntil(() -> items(list).size() == 19);
        list.scrollToPosition(18);
        TestServer.waitUntil(() -> items(list).size() == 24);
        List<String> rows = rows(items(list));
        assertEquals(List.of("section:今日新服", "G2", "G19", "section:全部游戏", "G1"), rows.subList(0, 5));
        // Rows 18 to 23 span the page boundary, from the end of the first page through the
        // appended games.
        assertEquals(List.of("G15", "G16", "G17", "G18", "G19", "G20"), rows.subList(18, 24));

        // Category 32 opens its own list page, which is expected to show a different selection of
        // games.
        PageJumper.openCommonCategoryGameList(32, "B");
        RecyclerView other = Robolectric.buildActivity(CommonCategoryGameListActivity.class,
                shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup()
                .get().findViewById(R.id.recycler_view);
        TestServer.waitUntil(() -> !items(other).isEmpty());
        assertEquals(List.of("section:今日新服", "G19", "section:全部游戏", "G19", "G20"), rows(items(other)));

        // An unknown category id ends on the failure row rather than an empty list.
        PageJumper.openCommonCategoryGameList(99, "?");
        RecyclerView unknown = Robolectric.buildActivity(CommonCategoryGameListActivity.class,
                shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup()
                .get().findViewById(R.id.recycler_view);
        TestServer.waitUntil(() -> unknown.getChildCount() == 1
                && "加载失败，点击重试".contentEquals(((TextView) unknown.getChildAt(0)).getText()));
    }

    @Test
    public void webTabLoadsTheServicePageWithTheLoginParameters() throws Exception {
        server = TestServer.start("stubs/server/seed.json");
        UserInfo user = new UserInfo();
        user.setLogined(true);
        user.setUin(10001);
        user.setToken("key1");
        UserInfoManager.setUserInfo(user);
        WebView web = openTab(MainTabManager.TAB_WEB).findViewById(R.id.web_view);
        String url = shadowOf(web).getLastLoadedUrl();
        // The URL must begin with the server's service path followed by the signed-in user's uin
        // and token as loginKey; the trailing ampersand leaves room for further parameters.
        assertTrue(url, url.startsWith(server.url() + "/lm_app/static_html/service?uin=10001&loginKey=key1&"));
    }
}
