package com.ll.llgame.module.bill;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.TestServer;
import com.ll.llgame.core.account.LoginManager;
import com.ll.llgame.init.PageJumper;
import com.ll.llgame.module.bill.view.activity.BillActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BillPageTest {
    /**
     * Built when the test instance is created, so it exists before the test uses it as the context
     * for signing in and for the page jump.
     */
    private final ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
    private ActivityController<BillActivity> page;
    private StandInServer server;

    @After
    public void stop() {
        page.destroy();
        host.destroy();
        server.stop();
        System.clearProperty("llgame.account");
        LoginManager.getInstance().logout();
    }

    /** The texts of a row and its nested rows, in order. */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        // The instanceof check in the condition makes a view that is neither text nor group add
        // nothing; a group holding "余额" and "-¥128.00" yields "余额|-¥128.00|".
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    @Test
    public void theBillShowsTheSignedInUsersLogsLatestFirstWithThePartsThatPaid() throws Exception {
        server = TestServer.start("stubs/server/seed.json");
        TestServer.signIn(host.get());

        PageJumper.openBill(host.get());
        page = Robolectric.buildActivity(BillActivity.class, shadowOf(host.get()).getNextStartedActivity()).setup();
        RecyclerView list = page.get().findViewById(R.id.list);
        // Both counts must reach 3, because getChildAt below needs the rows laid out as views, not
        // only present in the adapter.
        TestServer.waitUntil(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);
        assertEquals("星海远征 648礼包|", texts(list.getChildAt(0).findViewById(R.id.holder_my_bill_consume_name)));
        assertEquals("-¥648.00|", texts(list.getChildAt(0).findViewById(R.id.holder_my_bill_consume_amount)));
        // The paid parts of the newest log are listed in order, each name followed by its amount.
        assertEquals("代金券|-¥20.00|余额|-¥128.00|微信支付|-¥500.00|", texts(list.getChildAt(0).findViewById(R.id.rv_my_bill_consumer)));
        assertEquals("支付宝|", texts(list.getChildAt(1).findViewById(R.id.holder_my_bill_recharge_channel)));
        assertEquals("+¥100.00|", texts(list.getChildAt(1).findViewById(R.id.holder_my_bill_recharge_amount)));
        // sources that paid nothing get no row
        assertEquals("折扣抵扣|-¥2.50|余额|-¥27.50|", texts(list.getChildAt(2).findViewById(R.id.rv_my_bill_consumer)));
    }
}
