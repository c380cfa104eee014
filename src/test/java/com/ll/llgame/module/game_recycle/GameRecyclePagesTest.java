package com.ll.llgame.module.game_recycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.config.AppUrls;
import com.ll.llgame.core.account.LoginManager;
import com.ll.llgame.init.PageJumper;
import com.ll.llgame.module.game_recycle.view.activity.GameRecycleActivity;
import com.ll.llgame.module.game_recycle.view.activity.GameRecycleRecordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GameRecyclePagesTest {
    private static final String FAILED = "加载失败，点击重试";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void noServer() {
        System.setProperty("llgame.server", "http://127.0.0.1:9");
        AppUrls.switchEnvironment(false);
    }

    @After
    public void clear() {
        System.clearProperty("llgame.server");
        System.clearProperty("llgame.account");
        LoginManager.getInstance().logout();
    }

    private GameRecycleActivity openRecyclePage() {
        System.setProperty("llgame.account", "tester");
        LoginManager.getInstance().login(app, null);
        shadowOf(Looper.getMainLooper()).idle();
        PageJumper.openGameRecycle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(GameRecycleActivity.class, intent).setup().get();
    }

    /** The list's status row once the request has failed (or a few seconds passed). */
    private static CharSequence status(RecyclerView list) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (list.getChildCount() == 1 && FAILED.contentEquals(((TextView) list.getChildAt(0)).getText())) {
                break;
            }
            Thread.sleep(10);
        }
        return ((TextView) list.getChildAt(0)).getText();
    }

    @Test
    public void recyclePageOpensOnlyAfterLoginAndShowsItsListStatus() throws Exception {
        PageJumper.openGameRecycle();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        GameRecycleActivity page = openRecyclePage();
        assertEquals(FAILED, status(page.findViewById(R.id.game_recycler_view)).toString());
    }

    @Test
    public void recordPageOpensFromTheRecyclePageAndShowsItsListStatus() throws Exception {
        GameRecycleActivity page = openRecyclePage();
        page.findViewById(R.id.record_button).performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        GameRecycleRecordActivity records = Robolectric.buildActivity(GameRecycleRecordActivity.class, intent).setup().get();
        assertEquals(FAILED, status(records.findViewById(R.id.fragment_exchange_record_rcy_view)).toString());
    }
}
