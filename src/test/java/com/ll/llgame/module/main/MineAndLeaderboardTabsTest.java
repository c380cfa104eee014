/*
 * Robolectric tests of two tabs of the main screen. The mine tab's rows and user card are checked
 * signed out, signed in, with an emptied seed and with the server down, and the leaderboard is
 * checked for its two ranking lists. Each test starts its own server, since one test writes a
 * changed seed and another stops the server before the screen starts. startOnTab then opens the
 * main screen and moves the pager to the tab. mine turns the tab into one string so waitUntil can
 * compare it whole.
 */
package com.ll.llgame.module.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.a.a.c.BaseData;
import com.ll.llgame.R;
import com.ll.llgame.TestServer;
import com.ll.llgame.core.account.LoginManager;
import com.ll.llgame.init.UserInfoManager;
import com.ll.llgame.module.guessyoulike.model.RecommendSection;
import com.ll.llgame.module.leaderboard.view.LeaderboardListFragment;
import com.ll.llgame.module.main.netcheck.MainTabManager;
import com.ll.llgame.module.main.view.activity.LLMainActivity;
import com.ll.llgame.module.main.view.tab.LeaderBoardFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MineAndLeaderboardTabsTest {
    private StandInServer server;
    private ActivityController<LLMainActivity> mainScreen;

    @After
    public void tearDown() {
        server.stop();
        UserInfoManager.setUserInfo(null);
        System.clearProperty("llgame.account");
        mainScreen.destroy();
    }

    /**
     * Moves the ViewPager to the position MainTabManager gives for the tab id. mainScreen is
     * stored so tearDown can destroy it.
     */
    private LLMainActivity startOnTab(int tabId) {
        mainScreen = TestServer.startMainScreen();
        LLMainActivity main = mainScreen.get();
        ((ViewPager) main.findViewById(R.id.main_pager)).setCurrentItem(MainTabManager.getInstance().getTabPosition(tabId));
        return main;
    }

    /** The mine tab's rows by view type, and its card's texts. */
    private static String mine(LLMainActivity main) {
        RecyclerView list = main.findViewById(R.id.mine_recycler_view);
        List<Object> out = new ArrayList<>();
        // Collects the adapter's item types in order; signed out, for example, this gives [3003,
        // 1008, 3010, 20001, 3011].
        for (BaseData item : ((com.chad.library.a.a.BaseQuickAdapter<BaseData, ?>) list.getAdapter()).getData()) {
            out.add(item.getItemType());
        }
        TextView name = list.findViewById(R.id.mine_user_name);
        TextView info = list.findViewById(R.id.mine_user_info);
        // When a name view is bound, appends a space and its text, then a slash and the info text
        // only if the info view is VISIBLE. With no name view in the list, the result is just the
        // type list, as in [3003] 登录/注册 when only the card row exists.
        return out + (name == null ? "" : " " + name.getText() + (info.getVisibility() == View.VISIBLE ? "/" + info.getText() : ""));
    }

    @Test
    public void signedOutTheMineTabShowsTheLoggedOutCardTheRecommendationsAndTheWelfare() throws Exception {
        server = TestServer.start("stubs/server/seed.json");
        LLMainActivity main = startOnTab(MainTabManager.TAB_MINE);
        // Signed out, the card row 3003 comes first. Index 2, type 3010, is cast to the
        // recommendation section below.
        TestServer.waitUntil(() -> mine(main).equals("[3003, 1008, 3010, 20001, 3011] 登录/注册"));
        RecyclerView list = main.findViewById(R.id.mine_recycler_view);
        RecommendSection section = (RecommendSection) ((com.chad.library.a.a.BaseQuickAdapter<BaseData, ?>) list.getAdapter()).getData().get(2);
        // The section is expected to hold 4 games, the first with id 101.
        assertEquals(4, section.getItems().size());
        assertEquals(101, section.getItems().get(0).getItemData().getId());
        RecyclerView games = list.findViewById(R.id.guess_you_like_list);
        // Clicking the second recommended game starts a page whose INTENT_KEY_ID extra is 102.
        games.getChildAt(1).performClick();
        assertEquals(102L, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getLongExtra("INTENT_KEY_ID", 0));
    }

    @Test
    public void signingInShowsThatUsersCardAndSigningOutTheLoggedOutCard() throws Exception {
        server = TestServer.start("stubs/server/seed.json");
        LLMainActivity main = startOnTab(MainTabManager.TAB_MINE);
        TestServer.waitUntil(() -> mine(main).endsWith("登录/注册"));
        // llgame.account is set to tester before LoginManager.login. Signed in, row type 3004 is
        // added at the front of the same five rows, and after logout the list goes back to the
        // signed-out rows.
        System.setProperty("llgame.account", "tester");
        LoginManager.getInstance().login(main, null);
        TestServer.waitUntil(() -> mine(main).equals("[3004, 3003, 1008, 3010, 20001, 3011] 小明/Lv.5 VIP2 信用分 680"));
        LoginManager.getInstance().logout();
        TestServer.waitUntil(() -> mine(main).equals("[3003, 1008, 3010, 20001, 3011] 登录/注册"));
    }

    @Test
    public void withNoAdsAndNoWelfareTheRecommendationsStillShow() throws Exception {
        // Copies the seed with welfare_ads and welfare emptied into a temp file and starts the
        // server from that copy. The expected rows drop from five to two, 3003 and 3010, so 1008,
        // 20001 and 3011 are expected to go while the recommendation row stays.
        JSONObject seed = new JSONObject(Files.readString(Path.of("stubs/server/seed.json")));
        seed.put("welfare_ads", new JSONArray()).put("welfare", new JSONArray());
        File file = File.createTempFile("seed", ".json");
        Files.writeString(file.toPath(), seed.toString(), StandardCharsets.UTF_8);
        server = TestServer.start(file.getPath());
        LLMainActivity main = startOnTab(MainTabManager.TAB_MINE);
        TestServer.waitUntil(() -> mine(main).equals("[3003, 3010] 登录/注册"));
    }

    @Test
    public void aFailedCardRequestStillShowsTheLoggedOutCardAndGoesOn() throws Exception {
        server = TestServer.start("stubs/server/seed.json");
        // Stopped before the screen starts, so the tab's requests get no answer. Only the
        // signed-out card row 3003 is then expected.
        server.stop();
        LLMainActivity main = startOnTab(MainTabManager.TAB_MINE);
        TestServer.waitUntil(() -> mine(main).equals("[3003] 登录/注册"));
    }

    /**
     * Texts of the game_item views of the list's attached children, in child order. Rows not laid
     * out are not counted.
     */
    private static List<String> rows(LeaderboardListFragment page) {
        RecyclerView list = (RecyclerView) page.getView();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.game_item)).getText().toString());
        }
        return out;
    }

    @Test
    public void theLeaderboardShowsTheServersRankingOfEachTab() throws Exception {
        server = TestServer.start("stubs/server/seed.json");
        LLMainActivity main = startOnTab(MainTabManager.TAB_LEADERBOARD);
        // Idling the main looper lets the pager attach the leaderboard fragment before the
        // fragment manager is searched. If more than one matches, the last LeaderBoardFragment
        // found is kept.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        LeaderBoardFragment board = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof LeaderBoardFragment) {
                board = (LeaderBoardFragment) f;
            }
        }
        // The board's child fragments are taken in order as the two ranking lists. The wait needs
        // 4 rows in the first and 2 in the second before the texts are compared.
        List<Fragment> pages = board.getChildFragmentManager().getFragments();
        TestServer.waitUntil(() -> rows((LeaderboardListFragment) pages.get(0)).size() == 4
                && rows((LeaderboardListFragment) pages.get(1)).size() == 2);
        assertEquals(List.of("1. 极速飞车", "2. 星海远征", "3. 萌宠乐园", "4. 剑影江湖"), rows((LeaderboardListFragment) pages.get(0)));
        assertEquals(List.of("1. 三国策", "2. 萌宠乐园"), rows((LeaderboardListFragment) pages.get(1)));
        RecyclerView first = (RecyclerView) pages.get(0).getView();
        // Row 1 of the first list, 星海远征, shows its description.
        assertEquals("在星海中远征的太空策略游戏",
                ((TextView) first.getChildAt(1).findViewById(R.id.leader_board_description)).getText().toString());
        // Clicking row 0, ranked first (极速飞车), starts a page with INTENT_KEY_ID 104.
        first.getChildAt(0).findViewById(R.id.game_item).performClick();
        assertEquals(104L, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getLongExtra("INTENT_KEY_ID", 0));
    }
}
