/*
 * Robolectric tests of BannerClicker.onBannerClick on a bare host activity. banner builds a
 * QuickEntrance proto with a data type, id, name and flags. next reads the intent of the activity
 * that was started, from the host or else from the application. The first test checks that type 2
 * opens SimpleWebViewActivity with the name as "webview_url", and that type 38 opens
 * InnerGameListActivity with the id. The second checks that flags 1 opens nothing without an
 * account, and routes only after sign-in when llgame.account names one. The @After method clears
 * the account property and logs out, so no test inherits a sign-in.
 */
package com.ll.llgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ll.llgame.core.account.LoginManager;
import com.ll.llgame.helper.BannerClicker;
import com.ll.llgame.init.UserInfoManager;
import com.ll.llgame.module.inner_game_list.view.activity.InnerGameListActivity;
import com.ll.llgame.view.activity.SimpleWebViewActivity;
import com.proto.model.HomeData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BannerClickerTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets its own host activity.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void logout() {
        System.clearProperty("llgame.account");
        LoginManager.getInstance().logout();
    }

    private static HomeData.QuickEntrance banner(int type, long id, String name, long flags) {
        return HomeData.QuickEntrance.newBuilder().setItem(HomeData.Item.newBuilder()
                .setDataType(type).setId(id).setName(name).setFlags(flags)).build();
    }

    private Intent next() {
        Intent intent = shadowOf(host).getNextStartedActivity();
        // Falls back to the application, because a page can be started from the application
        // context instead of the host.
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void eachDataTypeOpensItsPage() {
        BannerClicker.onBannerClick(host, banner(2, 0, "http://127.0.0.1/h5/week", 0));
        Intent web = next();
        assertEquals(SimpleWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/h5/week", web.getStringExtra("webview_url"));

        BannerClicker.onBannerClick(host, banner(38, 12, "", 0));
        Intent list = next();
        assertEquals(InnerGameListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(12L, list.getLongExtra("INTENT_KEY_OF_GAME_LIST_ID", 0));
    }

    @Test
    public void aLoginFlagSignsInBeforeRouting() throws Exception {
        // try/finally stops the server even when an assertion fails.
        StandInServer server = TestServer.start("stubs/server/seed.json");
        try {
            BannerClicker.onBannerClick(host, banner(38, 5, "", 1));
            TestServer.waitUntil(() -> true);
            // With no llgame.account set, the sign-in does not complete, so no page opens.
            assertNull(next());

            System.setProperty("llgame.account", "veteran");
            BannerClicker.onBannerClick(host, banner(38, 5, "", 1));
            // Waits until the user info shows a login, because routing follows the sign-in; only
            // then is the list intent with id 5 expected.
            TestServer.waitUntil(() -> UserInfoManager.getUserInfo().isLogined());
            assertEquals(5L, next().getLongExtra("INTENT_KEY_OF_GAME_LIST_ID", 0));
        } finally {
            server.stop();
        }
    }
}
