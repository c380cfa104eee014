package com.ll.llgame.module.game_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.c_2;
import com.ll.llgame.R;
import com.ll.llgame.TestServer;
import com.ll.llgame.init.PageJumper;
import com.ll.llgame.module.game_detail.adapter.data.CommentItem;
import com.ll.llgame.module.game_detail.adapter.data.MoreCommentData;
import com.ll.llgame.module.game_detail.view.activity.GameDetailActivity;
import com.ll.llgame.module.game_detail.view.fragment.DetailInfoTabFragment;
import com.ll.llgame.module.guessyoulike.model.RecommendSection;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GameDetailInfoTabTest {
    private StandInServer server;
    private ActivityController<GameDetailActivity> page;

    @After
    public void tearDown() {
        page.destroy();
        server.stop();
        System.clearProperty("llgame.server");
    }

    @Test
    public void detailsTabShowsTheIntroCommentPreviewAndRelatedGames() throws Exception {
        server = TestServer.start("stubs/server/seed.json");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PageJumper.openGameDetail(from, "星海远征", "com.example.starsea", 101L);
        page = Robolectric.buildActivity(GameDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup();

        View[] tab = new View[1];
        TestServer.waitUntil(() -> {
            for (Fragment f : page.get().getSupportFragmentManager().getFragments()) {
                if (f instanceof DetailInfoTabFragment && f.getView() != null) {
                    tab[0] = f.getView();
                }
            }
            return tab[0] != null && rows(tab[0]).size() == 6;
        });
        List<?> rows = rows(tab[0]);
        TestServer.waitUntil(() -> tab[0].findViewById(R.id.expandable_text_view_game_detail_introduction) != null);
        assertEquals("在星海中远征的太空策略游戏",
                ((TextView) tab[0].findViewById(R.id.expandable_text_view_game_detail_introduction)).getText().toString());
        // Two comments by heat, the first one hot, then the game's comment count.
        assertTrue(((CommentItem) rows.get(2)).isHot());
        assertEquals("新服人多，推荐", ((CommentItem) rows.get(3)).getCommentInfo().getContent());
        assertEquals("2", ((MoreCommentData) rows.get(4)).getCommentCount());
        // The other four seed games, not the game itself.
        RecommendSection related = (RecommendSection) rows.get(5);
        assertEquals(4, related.getItems().size());
        assertEquals(102L, related.getItems().get(0).getItemData().getId());
    }

    private static List<?> rows(View tab) {
        return ((c_2<?, ?>) ((RecyclerView) ((android.view.ViewGroup) tab).getChildAt(0)).getAdapter()).o();
    }
}
