package com.ll.llgame.module.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.data.GameInfo;
import com.data.proto.AppInfo;
import com.data.proto.ExchangeLogs;
import com.data.proto.ImageData;
import com.game.proto.ExchangeProto;
import com.ll.llgame.R;
import com.ll.llgame.TestServer;
import com.ll.llgame.core.account.LoginManager;
import com.ll.llgame.init.PageJumper;
import com.ll.llgame.module.exchange.adapter.ExchangeRecordAdapter;
import com.ll.llgame.module.exchange.model.ExchangeRecordData;
import com.ll.llgame.module.exchange.view.activity.AccountForSaleActivity;
import com.ll.llgame.module.exchange.view.activity.ExchangeRecordActivity;
import com.ll.llgame.module.exchange.view.widget.holder.SaleRecordHolder;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ExchangePagesTest {
    private StandInServer server;
    /**
     * A wildcard type, so both page activities fit; the icon test builds no page, and that is why
     * stop() checks for null.
     */
    private ActivityController<? extends Activity> page;

    @Before
    public void signIn() throws Exception {
        server = TestServer.start("stubs/server/seed.json");
        TestServer.signIn(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        if (page != null) {
            page.destroy();
        }
        server.stop();
        System.clearProperty("llgame.account");
        LoginManager.getInstance().logout();
    }


    @Test
    public void theSaleRecordsOfTheSignedInUserShowNewestFirst() throws Exception {
        PageJumper.openExchangeRecord(1);
        // The jump is made without an activity, so the started intent is read from the
        // application's shadow.
        page = Robolectric.buildActivity(ExchangeRecordActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        RecyclerView list = page.get().findViewById(R.id.fragment_exchange_record_rcy_view);
        TestServer.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("星海远征", TestServer.text(list, 0, R.id.record_item_game_name));
        assertEquals("出售中", TestServer.text(list, 0, R.id.record_item_order_state));
        assertEquals("3个买家还价", TestServer.text(list, 0, R.id.record_item_counter_offer_text));
        // On sale: cancel and change price, no redemption.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.record_item_btn_cancel).getVisibility());
        // A record on sale hides the redemption button.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.record_item_btn_redemption).getVisibility());
        assertEquals("萌宠乐园", TestServer.text(list, 1, R.id.record_item_game_name));
    }

    @Test
    public void aForSaleGameExpandsIntoItsAccountsAndOnlyOneThatConsumedEnoughSells() throws Exception {
        PageJumper.openAccountForSale();
        page = Robolectric.buildActivity(AccountForSaleActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        // The list has no id here; it is the first child of the activity's content view.
        RecyclerView list = (RecyclerView) ((ViewGroup) page.get().findViewById(android.R.id.content)).getChildAt(0);
        TestServer.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("星海远征", TestServer.text(list, 0, R.id.holder_account_for_sale_name));
        assertEquals("剑影江湖", TestServer.text(list, 1, R.id.holder_account_for_sale_name));
        list.getChildAt(0).findViewById(R.id.holder_account_for_sale_group).performClick();
        // Expanding the first game inserts its accounts after it, so 2 items become 4, and rows 1
        // and 2 are that game's two accounts.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("星海小号1", TestServer.text(list, 1, R.id.child_name));
        assertTrue(list.getChildAt(1).findViewById(R.id.child_sell_btn).isClickable());
        // Only the account that consumed enough gets a clickable sell button.
        assertFalse(list.getChildAt(2).findViewById(R.id.child_sell_btn).isClickable());
    }

    /**
     * Builds the smallest sale log the holder needs: only the state and an icon URL, nested as
     * sale item, soft data, base and thumbnail.
     */
    private static ExchangeRecordData record(int state, String icon) {
        return new ExchangeRecordData(ExchangeLogs.SaleLog.newBuilder().setState(state)
                .setSaleItem(ExchangeProto.SaleItemInfo.newBuilder().setSoftData(GameInfo.SoftInfo.newBuilder()
                        .setBase(AppInfo.AppBase.newBuilder().setThumbnail(ImageData.Thumbnail.newBuilder().setUrl(icon)))))
                .build());
    }

    @Test
    public void aReusedSaleRowShowsTheIconOfItsOwnRecord() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4×4 PNG, encoded once and served for every request.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system pick a free port, and the icon URL is built from it below.
        HttpServer images = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        images.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        images.start();
        String icon = "http://127.0.0.1:" + images.getAddress().getPort() + "/icon.png";
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            // The holder is created straight from the adapter, with a FrameLayout as parent, so
            // its binding is tested without a page or a request.
            SaleRecordHolder row = (SaleRecordHolder) new ExchangeRecordAdapter().onCreateViewHolder(new FrameLayout(activity), ExchangeRecordData.TYPE);
            ImageView iconView = row.itemView.findViewById(R.id.record_item_icon);
            // Off the shelf: the icon is dimmed; on sale again: it is not.
            row.setData(record(5, icon));
            // Icon loading is asynchronous, so the test waits until a bitmap drawable arrives.
            TestServer.waitUntil(() -> iconView.getDrawable() instanceof BitmapDrawable);
            // State 5 gives the dimmed alpha of 0.8, and state 2 below gives 1.
            assertEquals(0.8f, iconView.getAlpha(), 0f);
            row.setData(record(2, icon));
            TestServer.waitUntil(() -> iconView.getDrawable() instanceof BitmapDrawable);
            assertEquals(1f, iconView.getAlpha(), 0f);

            // The first record's icon comes after the row took a record with none.
            row.setData(record(2, icon));
            row.setData(record(2, ""));
            // Runs the looper for about a second, so a late answer to the first record's load
            // would arrive; the icon must still be the placeholder ColorDrawable from the empty
            // URL.
            TestServer.settle();
            assertTrue(iconView.getDrawable() instanceof ColorDrawable);
        } finally {
            // stop(0) shuts the image server down at once; it runs in finally so the port is
            // released even on failure.
            images.stop(0);
        }
    }
}
