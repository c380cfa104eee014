package com.ll.llgame.module.game_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.a.a.c_2;
import com.ll.llgame.R;
import com.ll.llgame.TestServer;
import com.ll.llgame.init.PageJumper;
import com.ll.llgame.module.game_detail.adapter.data.CommentHeaderItem;
import com.ll.llgame.module.game_detail.adapter.data.CommentItem;
import com.ll.llgame.module.game_detail.view.activity.GameDetailActivity;
import com.ll.llgame.module.game_detail.view.fragment.CommentTabFragment;
import com.ll.llgame.module.game_detail.view.fragment.DetailTabFragment;
import com.ll.llgame.module.game_detail.view.fragment.GiftTabFragment;
import com.ll.llgame.module.gift.data.GiftItemData;

import java.util.List;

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

    private List<?> rows(Class<? extends DetailTabFragment> tab) throws Exception {
        List<?>[] found = new List<?>[1];
        TestServer.waitUntil(() -> {
            for (Fragment f : page.get().getSupportFragmentManager().getFragments()) {
                if (tab.isInstance(f) && f.getView() != null) {
                    RecyclerView list = (RecyclerView) ((ViewGroup) f.getView()).getChildAt(0);
                    found[0] = ((c_2<?, ?>) list.getAdapter()).o();
                }
            }
            return found[0] != null && found[0].size() > 1;
        });
        return found[0];
    }

    @Test
    public void commentAndGiftTabsShowWhatTheServerHasForTheGame() throws Exception {
        server = TestServer.start("stubs/server/seed.json");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PageJumper.openGameDetail(from, "星海远征", "com.example.starsea", 101L);
        page = Robolectric.buildActivity(GameDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup();

        // By heat: the most liked comment first, marked hot.
        List<?> comments = rows(CommentTabFragment.class);
        CommentItem first = (CommentItem) comments.get(1);
        assertEquals("画面很棒，剧情也不错", first.getCommentInfo().getContent());
        assertTrue(first.isHot());
        assertEquals("新服人多，推荐", ((CommentItem) comments.get(2)).getCommentInfo().getContent());

        // By time: the newest first, and no hot mark outside the heat sort.
        ((CommentHeaderItem) comments.get(0)).getSortListener().onSortSelected("按时间");
        TestServer.waitUntil(() -> comments.size() > 1 && ((CommentItem) comments.get(1)).getCommentInfo().getCommentId() == 2);
        assertFalse(((CommentItem) comments.get(2)).isHot());

        // Only the game's normal gifts.
        ((ViewPager) page.get().findViewById(R.id.detail_view_pager)).setCurrentItem(2);
        List<?> gifts = rows(GiftTabFragment.class);
        assertEquals(3, gifts.size());
        assertEquals("新手礼包", ((GiftItemData) gifts.get(2)).getGiftInfo().getTitle());

        // The recharge gifts take the normal ones' place under the same title and switch row.
        page.get().findViewById(R.id.game_detail_gift_tab_charge).performClick();
        TestServer.waitUntil(() -> gifts.size() == 3
                && "首充礼包".equals(((GiftItemData) gifts.get(2)).getGiftInfo().getTitle()));
    }
}
