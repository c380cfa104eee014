/*
 * Robolectric tests that open the game detail page through PageJumper for a given package and id,
 * then check which widgets the page puts into its widget layout and that a comment like is kept
 * across a reload. Each test starts a server from the seed JSON in setUp. open builds the page
 * from the intent the jump started, replacing any page it built before, and waits for widgets to
 * appear. tearDown destroys the last page, stops the server and clears the llgame.server property.
 */
package com.ll.llgame.module.game_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.BaseQuickAdapter;
import com.ll.llgame.R;
import com.ll.llgame.TestServer;
import com.ll.llgame.init.PageJumper;
import com.ll.llgame.module.game_detail.adapter.data.CommentItem;
import com.ll.llgame.module.game_detail.view.activity.GameDetailActivity;
import com.ll.llgame.module.game_detail.view.fragment.CommentTabFragment;
import com.ll.llgame.module.game_detail.widget.LotteryWidget;
import com.ll.llgame.module.game_detail.widget.UpdateInfoView;
import com.ll.llgame.module.game_detail.widget.WishTipsView;
import com.ll.llgame.module.game_detail.widget.header.HeaderWidget;
import com.ll.llgame.module.game_detail.widget.serverremind.ReserveWidget;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GameDetailWidgetsTest {
    private StandInServer server;
    private ActivityController<GameDetailActivity> page;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start("stubs/server/seed.json");
    }

    @After
    public void tearDown() {
        page.destroy();
        server.stop();
        System.clearProperty("llgame.server");
    }

    /**
     * Destroys the previous page first, so a second open in one test (a reload) leaves only one
     * live page. It then waits until the widget layout has at least one child before returning it.
     */
    private ViewGroup open(String pkg, long id) throws Exception {
        if (page != null) {
            page.destroy();
        }
        // A plain Activity serves as the launcher: PageJumper starts the detail page from it, and
        // the started intent is read back from its shadow to build the real page.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PageJumper.openGameDetail(from, "", pkg, id);
        page = Robolectric.buildActivity(GameDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        ViewGroup widgets = page.get().findViewById(R.id.layout_widgets);
        TestServer.waitUntil(() -> widgets.getChildCount() > 0);
        return widgets;
    }

    /**
     * Returns the first direct child of the layout that is an instance of type, or null when no
     * child is. Nested views are not searched.
     */
    private static <T> T find(ViewGroup widgets, Class<T> type) {
        for (int i = 0; i < widgets.getChildCount(); i++) {
            if (type.isInstance(widgets.getChildAt(i))) {
                return type.cast(widgets.getChildAt(i));
            }
        }
        return null;
    }

    @Test
    public void aReservedGameShowsItsWishAndReserveWidgetsAndAnotherDoesNot() throws Exception {
        // Named by its package only.
        ViewGroup widgets = open("com.example.threekingdoms", 0L);
        assertEquals(page.get().getString(R.string.game_detail_wish_tips1),
                ((TextView) find(widgets, WishTipsView.class).findViewById(R.id.game_detail_wish_tips)).getText().toString());
        assertNotNull(find(widgets, ReserveWidget.class));
        assertNotNull(find(widgets, LotteryWidget.class));

        // Opening a second game in the same test replaces the first page. The test expects game
        // 101 to have no wish tips and no lottery widget, but to have an update info view and a
        // header reading 策略 · 太空.
        widgets = open("com.example.starsea", 101L);
        assertNull(find(widgets, WishTipsView.class));
        assertNull(find(widgets, LotteryWidget.class));
        assertNotNull(find(widgets, UpdateInfoView.class));
        assertEquals("策略 · 太空", find(widgets, HeaderWidget.class).getText().toString());
    }

    @Test
    public void aLikeSurvivesAReload() throws Exception {
        open("com.example.starsea", 101L);
        RecyclerView list = comments();
        // Waits for the row at adapter position 1 to be bound, since the comment list fills only
        // after the comments load.
        TestServer.waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        TextView like = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.game_detail_comment_like);
        like.performClick();
        // The click shows 13 at once. The reload below reads the count from freshly loaded adapter
        // data, so 13 there shows the like was kept, not just drawn in the view.
        assertEquals("13", like.getText().toString());

        open("com.example.starsea", 101L);
        RecyclerView reloaded = comments();
        assertEquals(13, ((CommentItem) ((BaseQuickAdapter<?, ?>) reloaded.getAdapter()).getData().get(1)).getCommentInfo().getLikeCount());
    }

    /**
     * The comment list is the RecyclerView of the CommentTabFragment, fetched by
     * TestServer.tabList with tab index 2.
     */
    private RecyclerView comments() throws Exception {
        return TestServer.tabList(page.get(), CommentTabFragment.class, 2);
    }
}
