package com.ll.llgame.module.game_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.a.a.BaseQuickAdapter;
import com.ll.llgame.R;
import com.ll.llgame.TestServer;
import com.ll.llgame.init.PageJumper;
import com.ll.llgame.module.game_detail.adapter.data.CommentHeaderItem;
import com.ll.llgame.module.game_detail.adapter.data.CommentItem;
import com.ll.llgame.module.game_detail.adapter.data.MoreCommentData;
import com.ll.llgame.module.game_detail.view.activity.GameDetailActivity;
import com.ll.llgame.module.game_detail.view.fragment.CommentTabFragment;
import com.ll.llgame.module.game_detail.view.fragment.DetailInfoTabFragment;
import com.ll.llgame.module.game_detail.view.fragment.DetailTabFragment;
import com.ll.llgame.module.game_detail.view.fragment.GiftTabFragment;
import com.ll.llgame.module.gift.data.GiftItemData;
import com.ll.llgame.module.guessyoulike.model.RecommendSection;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GameDetailTabsTest {
    private StandInServer server;
    private ActivityController<GameDetailActivity> page;

    @After
    public void tearDown() {
        page.destroy();
        server.stop();
        System.clearProperty("llgame.server");
    }

    /** Starts the stand-in with this seed and opens the detail page of game 101 as the app does. */
    private void openStarsea(String seed) throws Exception {
        server = TestServer.start(seed);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Id 101 is the game the seed's comments and gifts belong to, and the gifts added in the
        // first test use it too.
        PageJumper.openGameDetail(from, "星海远征", "com.example.starsea", 101L);
        page = Robolectric.buildActivity(GameDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup();
    }

    private List<?> rows(Class<? extends DetailTabFragment> tab) throws Exception {
        // Waits until the tab lists at least two rows, then returns the adapter's data list
        // itself.
        return ((BaseQuickAdapter<?, ?>) TestServer.tabList(page.get(), tab, 2).getAdapter()).getData();
    }

    @Test
    public void aSwitchAfterASecondPageOfGiftsReplacesTheRows() throws Exception {
        JSONObject seed = new JSONObject(Files.readString(Path.of("stubs/server/seed.json")));
        JSONArray gifts = seed.getJSONArray("gifts");
        // Adds 15 normal gifts for game 101, with ids 900 to 914, to a copy of the seed written to
        // a temp file.
        for (int i = 0; i < 15; i++) {
            gifts.put(new JSONObject().put("id", 900 + i).put("game", 101).put("title", "礼包" + i));
        }
        File file = File.createTempFile("seed", ".json");
        Files.writeString(file.toPath(), seed.toString(), StandardCharsets.UTF_8);
        openStarsea(file.getPath());
        ViewPager tabs = page.get().findViewById(R.id.detail_view_pager);
        // The pager needs more than two pages before index 2, the gift tab, can be selected.
        TestServer.waitUntil(() -> tabs.getAdapter() != null && tabs.getAdapter().getCount() > 2);
        tabs.setCurrentItem(2);
        RecyclerView list = TestServer.tabList(page.get(), GiftTabFragment.class, 17);
        List<?> rows = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        list.scrollToPosition(16);
        // Scrolling near the end loads the next page: the seed's three gifts plus the 15 added
        // make 18 rows.
        TestServer.waitUntil(() -> rows.size() == 18);

        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // After two pages, switching to recharge gifts must replace the rows with the three
        // recharge rows rather than add them to the 18.
        page.get().findViewById(R.id.game_detail_gift_tab_charge).performClick();
        TestServer.waitUntil(() -> rows.size() == 3 && "首充礼包".equals(((GiftItemData) rows.get(2)).getGiftInfo().getTitle()));
    }

    @Test
    public void commentAndGiftTabsShowWhatTheServerHasForTheGame() throws Exception {
        openStarsea("stubs/server/seed.json");

        // By heat: the most liked comment first, marked hot.
        List<?> comments = rows(CommentTabFragment.class);
        // Index 0 is the sort header, so comments start at index 1.
        CommentItem first = (CommentItem) comments.get(1);
        assertEquals("画面很棒，剧情也不错", first.getCommentInfo().getContent());
        assertTrue(first.isHot());
        assertEquals("新服人多，推荐", ((CommentItem) comments.get(2)).getCommentInfo().getContent());

        // By time: the newest first, and no hot mark outside the heat sort.
        ((CommentHeaderItem) comments.get(0)).getSortListener().onSortSelected("按时间");
        // Comment 2 moving to the top shows that the by-time list has arrived.
        TestServer.waitUntil(() -> comments.size() > 1 && ((CommentItem) comments.get(1)).getCommentInfo().getCommentId() == 2);
        assertFalse(((CommentItem) comments.get(2)).isHot());

        // Only the game's normal gifts.
        ((ViewPager) page.get().findViewById(R.id.detail_view_pager)).setCurrentItem(2);
        List<?> gifts = rows(GiftTabFragment.class);
        // The three rows end with the seed's normal gift for this game.
        assertEquals(3, gifts.size());
        assertEquals("新手礼包", ((GiftItemData) gifts.get(2)).getGiftInfo().getTitle());

        // The recharge gifts take the normal ones' place under the same title and switch row.
        page.get().findViewById(R.id.game_detail_gift_tab_charge).performClick();
        TestServer.waitUntil(() -> gifts.size() == 3
                && "首充礼包".equals(((GiftItemData) gifts.get(2)).getGiftInfo().getTitle()));
    }

    @Test
    public void detailsTabShowsTheIntroCommentPreviewAndRelatedGames() throws Exception {
        openStarsea("stubs/server/seed.json");

        // Waits for six rows, the last at index 5, because the assertions below read up to that
        // row.
        RecyclerView tab = TestServer.tabList(page.get(), DetailInfoTabFragment.class, 6);
        List<?> rows = ((BaseQuickAdapter<?, ?>) tab.getAdapter()).getData();
        TestServer.waitUntil(() -> tab.findViewById(R.id.expandable_text_view_game_detail_introduction) != null);
        assertEquals("在星海中远征的太空策略游戏",
                ((TextView) tab.findViewById(R.id.expandable_text_view_game_detail_introduction)).getText().toString());
        // Two comments by heat, the first one hot, then the game's comment count.
        assertTrue(((CommentItem) rows.get(2)).isHot());
        assertEquals("新服人多，推荐", ((CommentItem) rows.get(3)).getCommentInfo().getContent());
        // The comment count comes from the game's data, shown as the text "2".
        assertEquals("2", ((MoreCommentData) rows.get(4)).getCommentCount());
        // The other four seed games, not the game itself.
        RecommendSection related = (RecommendSection) rows.get(5);
        assertEquals(4, related.getItems().size());
        // The first related game is 102, the next seed game after this one.
        assertEquals(102L, related.getItems().get(0).getItemData().getId());
    }
}
