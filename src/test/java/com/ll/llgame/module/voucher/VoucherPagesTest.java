/*
 * Robolectric tests of the voucher pages reached through PageJumper: a game's vouchers, a VIP-only
 * voucher, the signed-in user's vouchers with their remaining money, and one voucher's consumer
 * records. setUp starts the server and a plain host activity. Each test makes a jump, and open
 * builds whichever activity that jump started, then waits for the given row count. stop destroys
 * both activities, stops the server, clears the properties and logs out.
 */
package com.ll.llgame.module.voucher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.game.proto.VoucherProto;
import com.ll.llgame.R;
import com.ll.llgame.TestServer;
import com.ll.llgame.core.account.LoginManager;
import com.ll.llgame.init.PageJumper;
import com.ll.llgame.module.voucher.view.adapter.data.VoucherItem;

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
public class VoucherPagesTest {
    private StandInServer server;
    private ActivityController<Activity> host;
    private ActivityController<?> page;

    @Before
    public void start() throws Exception {
        server = TestServer.start("stubs/server/seed.json");
        host = Robolectric.buildActivity(Activity.class).setup();
    }

    @After
    public void stop() {
        if (page != null) {
            page.destroy();
        }
        host.destroy();
        server.stop();
        System.clearProperty("llgame.account");
        LoginManager.getInstance().logout();
        System.clearProperty("llgame.server");
    }

    /** Opens the page just started and waits for its rows. */
    private RecyclerView open(int rows) throws Exception {
        // The started intent is looked for in the application's shadow first, and in the host's
        // shadow when that gives null. This covers jumps made without an activity as well as
        // openVoucherRecord, which is given the host.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        intent = intent != null ? intent : shadowOf(host.get()).getNextStartedActivity();
        // The activity class is loaded by name from the intent's component, so one helper serves
        // every voucher page.
        page = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        RecyclerView list = page.get().findViewById(R.id.voucher_list);
        // Waits until the adapter holds exactly rows items.
        TestServer.waitUntil(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }


    @Test
    public void aGamesVouchers() throws Exception {
        PageJumper.openGameVoucher("", "", 104L);
        RecyclerView list = open(2);
        assertEquals("飞车券", TestServer.text(list, 0, R.id.title_text));
        assertEquals("满200元使用", TestServer.text(list, 1, R.id.min_order_amount_text));
    }

    @Test
    public void aVipVoucherNamesItsLevelAndShowsItsRemark() throws Exception {
        PageJumper.openGameVoucher("", "", 103L);
        RecyclerView list = open(1);
        // Game 103's one voucher is VIP-only: its button reads V3专属 and its remark shows in the
        // effect time field.
        assertEquals("V3专属", TestServer.text(list, 0, R.id.action_button));
        assertEquals("VIP3及以上会员可领取", TestServer.text(list, 0, R.id.effect_time_text));
    }

    @Test
    public void theSignedInUsersVouchersUnderWhatIsLeftOnThem() throws Exception {
        TestServer.signIn(host.get());
        PageJumper.openMyVoucherDefault();
        RecyclerView list = open(3);
        // card 100 less its records 12.5 and 20, plus the 8 of the voucher
        assertEquals("75.50元", TestServer.text(list, 0, R.id.tv_money));
        // Row 1 is the card: 100 - 12.5 - 20 = 67.50 left on it.
        assertEquals("67.50", TestServer.text(list, 1, R.id.tv_value_remain_money));
        assertEquals("飞车券", TestServer.text(list, 2, R.id.title_text));
    }

    @Test
    public void aVouchersConsumerRecords() throws Exception {
        // Only the id, 21, is set on the voucher passed in, and its two records are expected from
        // the server.
        PageJumper.openVoucherRecord(host.get(), new VoucherItem(VoucherProto.VoucherData.newBuilder().setId(21).build()));
        RecyclerView list = open(2);
        assertEquals("-12.50", TestServer.text(list, 0, R.id.tv_consumer_money));
        assertEquals("极速飞车 充值", TestServer.text(list, 1, R.id.tv_title));
    }
}
