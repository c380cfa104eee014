/*
 * Robolectric tests of the main screen's discover feed, run against a StandInServer loaded from a
 * seed file. Most tests start the server, launch LLMainActivity through
 * TestServer.startMainScreen, wait for the home list's adapter data, and flatten it with titles
 * into short strings so one assertion checks both content and order. Teardown undoes the state a
 * test may set, namely the server, the user held by UserInfoManager and the activity controller,
 * so no test sees another's leftovers. The last test skips the activity and drives
 * DiscoverPresenter directly.
 */
package com.ll.llgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.a.a.c.BaseData;
import com.ll.llgame.init.UserInfoManager;
import com.ll.llgame.model.UserInfo;
import com.ll.llgame.module.common.event.CommonEvents;
import com.common.proto.core.MvpView;
import com.ll.llgame.module.main.contract.MainContract;
import com.ll.llgame.module.main.data.AdItemData;
import com.ll.llgame.module.main.data.BannerAdapter;
import com.ll.llgame.module.main.data.EmptyData;
import com.ll.llgame.module.main.data.QuickEntrancesData;
import com.ll.llgame.module.main.data.RecommendCategoryData;
import com.ll.llgame.module.main.data.RecommendModuleData;
import com.ll.llgame.module.main.discover.DiscoverPresenter;
import com.ll.llgame.module.main.view.activity.LLMainActivity;
import com.proto.model.HomeData;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DiscoverFeedTest {
    private StandInServer server;
    /**
     * Stays null in the test that drives the presenter without an activity, which is why teardown
     * checks it before destroy.
     */
    private ActivityController<LLMainActivity> mainScreen;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
        // Clears any user a test installed through the static setter, so a stale or veteran
        // account does not reach the next test.
        UserInfoManager.setUserInfo(null);
        if (mainScreen != null) {
            mainScreen.destroy();
        }
    }

    /** Walks the start with consent given and returns the main screen it reaches. */
    private LLMainActivity startApp() {
        // Kept in the field so teardown can destroy the activity even when an assertion fails.
        mainScreen = TestServer.startMainScreen();
        return mainScreen.get();
    }

    /**
     * Reads the adapter's data list from the home RecyclerView; the cast is unchecked because the
     * adapter's type arguments are erased at run time.
     */
    @SuppressWarnings("unchecked")
    private static List<BaseData> items(LLMainActivity main) {
        RecyclerView list = main.findViewById(R.id.fragment_home_page);
        return ((com.chad.library.a.a.BaseQuickAdapter<BaseData, ?>) list.getAdapter()).getData();
    }

    /**
     * Turns each feed row into kind-prefixed strings: banner and entrance rows expand to one
     * string per element, hot categories to one per category, and rows of other types, such as the
     * trailing EmptyData, add nothing.
     */
    private static List<String> titles(List<BaseData> items) {
        List<String> out = new ArrayList<>();
        for (BaseData item : items) {
            if (item instanceof BannerAdapter) {
                ((BannerAdapter) item).getData().forEach(b -> out.add("banner:" + b.getTitle()));
            } else if (item instanceof QuickEntrancesData) {
                ((QuickEntrancesData) item).getEntrances().forEach(e -> out.add("entrance:" + e.getTitle()));
            } else if (item instanceof RecommendModuleData) {
                RecommendModuleData module = (RecommendModuleData) item;
                // A module collapses to its name, banner count and normal count, so
                // "module:热门推荐/1+2" means one banner entry and two normal ones.
                out.add("module:" + module.getTitle().getName() + "/" + module.getBannerList().size()
                        + "+" + module.getNormalList().size());
            } else if (item instanceof RecommendCategoryData) {
                ((RecommendCategoryData) item).getList().forEach(c -> out.add("hot:" + c.getName()));
            } else if (item instanceof AdItemData) {
                out.add("newuser:" + ((AdItemData) item).getBanner().getTitle());
            }
        }
        return out;
    }

    @Test
    public void feedShowsWhatTheServerComputedFromItsSeed() throws Exception {
        server = TestServer.start("stubs/server/seed.json");
        LLMainActivity main = startApp();
        // The feed loads asynchronously, so reading items before it is filled would see an empty
        // list.
        TestServer.waitUntil(() -> !items(main).isEmpty());
        List<BaseData> items = items(main);
        assertEquals(List.of("banner:星海远征 新服开启", "banner:充值福利周", "entrance:代金券", "entrance:预约",
                "entrance:我的游戏", "entrance:回收记录", "newuser:新人专享", "module:热门推荐/1+2",
                "module:竞速专区/1+0", "hot:仙侠", "hot:休闲"), titles(items));
        // The titles list skips EmptyData, so the last row is checked on its own.
        assertTrue(items.get(items.size() - 1) instanceof EmptyData);
        RecyclerView list = main.findViewById(R.id.fragment_home_page);
        // Checks the rendered view as well as the data: the list's first child is the banner row,
        // and the first child of its banner_pages group shows the first banner's title.
        TextView firstBanner = (TextView) ((android.view.ViewGroup) list.getChildAt(0).findViewById(R.id.banner_pages)).getChildAt(0);
        assertEquals("星海远征 新服开启", firstBanner.getText().toString());
    }

    @Test
    public void serverDownShowsTheErrorRowAndRetryLoads() throws Exception {
        server = TestServer.start("stubs/server/seed.json");
        // Stopped before the screen starts, so the first feed request finds no server.
        server.stop();
        LLMainActivity main = startApp();
        RecyclerView list = main.findViewById(R.id.fragment_home_page);
        // On failure the list shows a single TextView carrying the retry text instead of feed
        // rows.
        TestServer.waitUntil(() -> list.getChildCount() == 1
                && ((TextView) list.getChildAt(0)).getText().toString().contains("重试"));

        // A new server must be running before the click, because tapping the error row starts
        // another load.
        server = TestServer.start("stubs/server/seed.json");
        list.getChildAt(0).performClick();
        TestServer.waitUntil(() -> !items(main).isEmpty());
        assertTrue(titles(items(main)).contains("module:热门推荐/1+2"));
    }

    @Test
    public void anInvalidLoginCodeTakesTheFailurePath() throws Exception {
        server = TestServer.start("stubs/server/seed.json");
        UserInfo stale = new UserInfo();
        stale.setLogined(true);
        stale.setUin(999);
        // A signed-in user with uin 999, which this test expects to make the feed request fail.
        UserInfoManager.setUserInfo(stale);
        LLMainActivity main = startApp();
        RecyclerView list = main.findViewById(R.id.fragment_home_page);
        TestServer.waitUntil(() -> list.getChildCount() == 1
                && ((TextView) list.getChildAt(0)).getText().toString().contains("重试"));
        // The error row is the list's only child while the adapter data stays empty.
        assertTrue(items(main).isEmpty());
    }

    /** The new-user gift overlays laid over the main screen. */
    private static List<View> giftOverlays(LLMainActivity main) {
        ViewGroup content = main.findViewById(android.R.id.content);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i).findViewById(R.id.close_button) != null) {
                out.add(content.getChildAt(i));
            }
        }
        return out;
    }

    @Test
    public void tabChangesAwayAndBackLeaveOneNewUserGiftAndCloseClosesIt() throws Exception {
        server = TestServer.start("stubs/server/seed.json");
        LLMainActivity main = startApp();
        TestServer.waitUntil(() -> giftOverlays(main).size() == 1);
        ViewPager pager = main.findViewById(R.id.main_pager);
        // Switching to page 3 without animation and idling the main looper lets the tab change run
        // before switching back.
        pager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        pager.setCurrentItem(0, false);
        TestServer.waitUntil(() -> !items(main).isEmpty());
        // Exactly one overlay after the round trip shows that returning to the first tab added no
        // second gift.
        assertEquals(1, giftOverlays(main).size());
        giftOverlays(main).get(0).findViewById(R.id.close_button).performClick();
        assertTrue(giftOverlays(main).isEmpty());
    }

    @Test
    public void theNewUserBannerGoesWhenTheInitSaysSo() throws Exception {
        server = TestServer.start("stubs/server/seed.json");
        LLMainActivity main = startApp();
        TestServer.waitUntil(() -> !items(main).isEmpty());
        assertTrue(titles(items(main)).contains("newuser:新人专享"));

        UserInfo veteran = new UserInfo();
        veteran.setLogined(true);
        veteran.setUin(10002);
        // Another signed-in user, then a NetworkChangeEvent, after which the test waits for the
        // feed to drop its new-user row.
        UserInfoManager.setUserInfo(veteran);
        EventBus.getDefault().post(new CommonEvents.NetworkChangeEvent());
        TestServer.waitUntil(() -> titles(items(main)).stream().noneMatch(t -> t.startsWith("newuser:")));
        // The feed still has rows; only the new-user banner is gone.
        assertFalse(items(main).isEmpty());
    }

    @Test
    public void anInitAnswerAfterTheViewWentLoadsNoPage() throws Exception {
        server = TestServer.start("stubs/server/seed.json");
        DiscoverPresenter presenter = new DiscoverPresenter();
        List<String> delivered = new ArrayList<>();
        // A bare view whose showData ignores its input and whose getMvpView returns a lambda
        // answering true.
        presenter.attachView(new MainContract.View() {
            @Override
            public void showData(HomeData.QuickEntrance quickEntrance, Boolean firstLogin) { }

            @Override
            public MvpView getMvpView() {
                return () -> true;
            }
        });
        presenter.loadList(new com.chad.library.a.a.OnLoadDataCompleteCallback<BaseData>() {
            @Override
            public void onLoadFailed() {
                delivered.add("none");
            }

            @Override
            public void onLoadSucceed(List data) {
                delivered.add("page");
            }
        });
        // Detaching before any answer arrives is what the test exercises; TestServer.settle is
        // then called before the check.
        presenter.detachView();
        TestServer.settle();
        // Neither callback ran, so an answer arriving after detach delivered no page and no
        // failure.
        assertTrue(delivered.isEmpty());
    }
}
