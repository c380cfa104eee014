package com.ll.llgame.module.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.TestServer;
import com.ll.llgame.core.account.LoginManager;
import com.ll.llgame.init.PageJumper;
import com.ll.llgame.module.exchange.view.activity.AccountForSaleActivity;
import com.ll.llgame.module.exchange.view.activity.ExchangeRecordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ExchangePagesTest {
    private StandInServer server;
    private ActivityController<? extends Activity> page;

    @Before
    public void signIn() throws Exception {
        server = TestServer.start("stubs/server/seed.json");
        TestServer.signIn(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        page.destroy();
        server.stop();
        System.clearProperty("llgame.account");
        LoginManager.getInstance().logout();
    }


    @Test
    public void theSaleRecordsOfTheSignedInUserShowNewestFirst() throws Exception {
        PageJumper.openExchangeRecord(1);
        page = Robolectric.buildActivity(ExchangeRecordActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        RecyclerView list = page.get().findViewById(R.id.fragment_exchange_record_rcy_view);
        TestServer.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("星海远征", TestServer.text(list, 0, R.id.record_item_game_name));
        assertEquals("出售中", TestServer.text(list, 0, R.id.record_item_order_state));
        assertEquals("3个买家还价", TestServer.text(list, 0, R.id.record_item_counter_offer_text));
        // On sale: cancel and change price, no redemption.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.record_item_btn_cancel).getVisibility());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.record_item_btn_redemption).getVisibility());
        assertEquals("萌宠乐园", TestServer.text(list, 1, R.id.record_item_game_name));
    }

    @Test
    public void aForSaleGameExpandsIntoItsAccountsAndOnlyOneThatConsumedEnoughSells() throws Exception {
        PageJumper.openAccountForSale();
        page = Robolectric.buildActivity(AccountForSaleActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        RecyclerView list = (RecyclerView) ((ViewGroup) page.get().findViewById(android.R.id.content)).getChildAt(0);
        TestServer.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("星海远征", TestServer.text(list, 0, R.id.holder_account_for_sale_name));
        assertEquals("剑影江湖", TestServer.text(list, 1, R.id.holder_account_for_sale_name));
        list.getChildAt(0).findViewById(R.id.holder_account_for_sale_group).performClick();
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("星海小号1", TestServer.text(list, 1, R.id.child_name));
        assertTrue(list.getChildAt(1).findViewById(R.id.child_sell_btn).isClickable());
        assertFalse(list.getChildAt(2).findViewById(R.id.child_sell_btn).isClickable());
    }
}
