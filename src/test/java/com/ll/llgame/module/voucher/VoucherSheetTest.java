/*
 * Robolectric tests of the voucher sheet that the game detail page shows as a dialog when opened
 * with a voucher, of the sheet's login listener cleanup, and of the days-left text on a voucher
 * holder. openSheet starts the server, opens game 101 with its voucher through PageJumper, and
 * waits until the latest dialog holds a list of four rows. stop destroys the page and stops the
 * server only when they were made, since the holder test makes neither.
 */
package com.ll.llgame.module.voucher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.game.proto.VoucherProto;
import com.ll.llgame.R;
import com.ll.llgame.TestServer;
import com.ll.llgame.core.account.LoginManager;
import com.ll.llgame.init.PageJumper;
import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.module.game_detail.view.activity.GameDetailActivity;
import com.ll.llgame.module.voucher.view.adapter.VoucherAdapter;
import com.ll.llgame.module.voucher.view.adapter.data.VoucherItem;
import com.ll.llgame.module.voucher.view.adapter.holder.VoucherHolder;

import java.lang.reflect.Field;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class VoucherSheetTest {
    private StandInServer server;
    private ActivityController<GameDetailActivity> page;

    @After
    public void stop() {
        if (page != null) {
            page.destroy();
        }
        if (server != null) {
            server.stop();
        }
        System.clearProperty("llgame.server");
    }


    /** Opens the detail page of game 101 with its voucher sheet, as the app does; the sheet's list. */
    private RecyclerView openSheet() throws Exception {
        server = TestServer.start("stubs/server/seed.json");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PageJumper.INSTANCE.openGameDetailWithVoucher(from, "星海远征", "com.example.starsea", 101L);
        page = Robolectric.buildActivity(GameDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup();

        // A one-element array lets the waiting lambda store the list it finds, as a lambda may
        // only use effectively final locals.
        RecyclerView[] sheet = new RecyclerView[1];
        // The dialog, its list and all four rows may appear at different times, so all three are
        // checked on every poll.
        TestServer.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && (sheet[0] = ShadowDialog.getLatestDialog().findViewById(R.id.voucher_list)) != null
                && sheet[0].getAdapter().getItemCount() == 4);
        return sheet[0];
    }

    @Test
    public void theSheetShowsTheVouchersTheServerComputedForTheGame() throws Exception {
        RecyclerView list = openSheet();
        // Row 0 is the fund card, 月卡. Rows 1 to 3 are vouchers: one with no threshold, one already
        // claimed with a 100 threshold, and one expired.
        assertEquals("月卡", TestServer.text(list, 0, R.id.tv_voucher_fund_title));
        assertEquals("新人券", TestServer.text(list, 1, R.id.title_text));
        assertEquals("无门槛", TestServer.text(list, 1, R.id.min_order_amount_text));
        assertEquals("已领取", TestServer.text(list, 2, R.id.action_button));
        assertEquals("满100元使用", TestServer.text(list, 2, R.id.min_order_amount_text));
        assertEquals("已过期", TestServer.text(list, 3, R.id.action_button));
        // The voucher item carries the game name passed to the jump.
        assertEquals("星海远征", ((VoucherItem) ((VoucherAdapter) list.getAdapter()).getData().get(1)).getAppName());
    }

    @Test
    public void theSheetOpenedTwiceLeavesNoLoginListenerOnceThePageCloses() throws Exception {
        // Reads LoginManager's private listeners list by reflection, to count the registered login
        // listeners before and after.
        Field field = LoginManager.class.getDeclaredField("listeners");
        field.setAccessible(true);
        List<?> listeners = (List<?>) field.get(LoginManager.getInstance());
        int before = listeners.size();
        openSheet();
        // Posting the sheet event again for app 101 shows the sheet a second time. After the page
        // is destroyed, the count must be back where it started.
        CommonEvents.ShowBottomVoucherListEvent again = new CommonEvents.ShowBottomVoucherListEvent();
        again.appId = 101L;
        EventBus.getDefault().post(again);
        page.destroy();
        // Set to null so stop does not destroy the page twice.
        page = null;
        assertEquals(before, listeners.size());
    }

    @Test
    public void aUsableVoucherTellsTheDaysLeftBeforeItExpires() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The holder is made directly from the adapter with view type 1, without a page or server.
        VoucherHolder holder = (VoucherHolder) new VoucherAdapter().onCreateViewHolder(new FrameLayout(activity), 1);
        // The end time is in seconds, 30 hours from now: 30 × 3600 = 108000 s. That is more than
        // one day and less than two, and it must show 1 day, so a partial day is dropped.
        long end = System.currentTimeMillis() / 1000L + 30 * 3600L;
        holder.setData(new VoucherItem(2, VoucherProto.VoucherData.newBuilder().setStatus(6).setEndTime(end).build(), "", ""));
        assertEquals("(仅剩1天)", ((TextView) holder.itemView.findViewById(R.id.remain_time_text)).getText().toString());
    }
}
