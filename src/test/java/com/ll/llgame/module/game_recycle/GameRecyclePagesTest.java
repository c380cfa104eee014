/*
 * Robolectric tests of the game recycle flow. The recycle page opens only for a signed-in user and
 * lists that user's games, each with expandable sub-accounts. The recycle page links to a record
 * page, and a redemption costing more than the balance ends on the recharge page. Every activity
 * built through open is kept in pages so clear can destroy them all. clear also stops the server,
 * clears the server and account properties and logs out, so sign-in state does not carry into the
 * next test.
 */
package com.ll.llgame.module.game_recycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.BaseQuickAdapter;
import com.ll.llgame.R;
import com.ll.llgame.TestServer;
import com.ll.llgame.core.account.LoginManager;
import com.ll.llgame.init.PageJumper;
import com.ll.llgame.module.game_recycle.view.activity.GameRecycleActivity;
import com.ll.llgame.module.game_recycle.view.activity.GameRecycleRecordActivity;
import com.ll.llgame.module.pay.view.activity.RechargeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GameRecyclePagesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> pages = new ArrayList<>();
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = TestServer.start("stubs/server/seed.json");
    }

    @After
    public void clear() {
        pages.forEach(ActivityController::destroy);
        server.stop();
        System.clearProperty("llgame.server");
        System.clearProperty("llgame.account");
        LoginManager.getInstance().logout();
    }

    /**
     * Builds the activity from the given intent, takes it through setup, and records its
     * controller so clear destroys it.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> page = Robolectric.buildActivity(type, intent).setup();
        pages.add(page);
        return page.get();
    }

    /**
     * Signs in first, because PageJumper.openGameRecycle starts nothing while signed out, as the
     * first test checks. The started intent is taken from the application's shadow, not from an
     * activity's.
     */
    private GameRecycleActivity openRecyclePage() throws Exception {
        TestServer.signIn(app);
        PageJumper.openGameRecycle();
        return open(GameRecycleActivity.class, shadowOf(app).getNextStartedActivity());
    }


    @Test
    public void recyclePageOpensOnlyAfterLoginAndShowsTheUsersGamesAndSubAccounts() throws Exception {
        // Signed out, the jump must start no activity. Idling the main looper first lets any
        // posted start happen before the check.
        PageJumper.openGameRecycle();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        RecyclerView list = openRecyclePage().findViewById(R.id.game_recycler_view);
        // Two rows are expected, one per game of the user. Sub-accounts stay hidden until a group
        // is clicked.
        TestServer.waitUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);
        assertEquals("星海远征", TestServer.text(list, 0, R.id.holder_account_for_recycle_name));
        assertEquals("2个小号", TestServer.text(list, 0, R.id.holder_account_for_recycle_count));
        assertEquals("萌宠乐园", TestServer.text(list, 1, R.id.holder_account_for_recycle_name));
        // Clicking the first game's group expands it: 2 games plus its 2 sub-accounts make 4 rows,
        // with the sub-accounts at positions 1 and 2, ahead of the second game.
        list.getChildAt(0).findViewById(R.id.holder_account_for_recycle_group).performClick();
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("星海小号3", TestServer.text(list, 1, R.id.child_recycle_name));
        // The first sub-account's button is clickable. The second shows the recharge condition
        // instead, and its button is not clickable.
        assertTrue(list.getChildAt(1).findViewById(R.id.child_recycle_btn).isClickable());
        assertEquals("充值满100元可回收", TestServer.text(list, 2, R.id.child_recycle_gain_money));
        assertFalse(list.getChildAt(2).findViewById(R.id.child_recycle_btn).isClickable());
    }

    /**
     * Opens the recycle page and clicks its record button. The record page is built from the
     * intent that click started on the recycle activity, and the helper waits for the single
     * record row.
     */
    private RecyclerView openRecordList() throws Exception {
        GameRecycleActivity page = openRecyclePage();
        page.findViewById(R.id.record_button).performClick();
        RecyclerView list = open(GameRecycleRecordActivity.class, shadowOf(page).getNextStartedActivity())
                .findViewById(R.id.fragment_exchange_record_rcy_view);
        TestServer.waitUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        return list;
    }

    @Test
    public void recordPageOpensFromTheRecyclePageAndShowsTheUsersRecord() throws Exception {
        RecyclerView list = openRecordList();
        assertEquals("剑影江湖", TestServer.text(list, 0, R.id.record_item_game_name));
        assertEquals("小号：剑影小号2", TestServer.text(list, 0, R.id.record_item_nick_name));
        assertEquals("回收成功", TestServer.text(list, 0, R.id.record_item_order_state));
    }

    @Test
    public void aRedemptionCostingMoreThanTheBalanceLeadsToRecharge() throws Exception {
        RecyclerView list = openRecordList();
        TestServer.text(list, 0, R.id.record_item_game_name);
        list.getChildAt(0).findViewById(R.id.record_item_btn_redemption).performClick();
        // The first dialog asks to confirm the redemption, and its positive button confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_positive).performClick();
        // the record's price 15 is more than the tester's balance 10: a "fail" dialog whose button recharges
        TestServer.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_message) != null);
        TextView recharge = ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_positive);
        // The fail dialog's positive button reads 确定. Clicking it starts RechargeActivity, which
        // is read from the application's shadow.
        assertEquals("确定", recharge.getText().toString());
        recharge.performClick();
        assertEquals(RechargeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
