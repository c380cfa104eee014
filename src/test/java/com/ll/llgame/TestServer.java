package com.ll.llgame;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.BaseQuickAdapter;
import com.ll.llgame.config.AppUrls;
import com.ll.llgame.core.account.LoginManager;
import com.ll.llgame.init.UserInfoManager;
import com.ll.llgame.module.main.view.activity.LLMainActivity;
import com.ll.llgame.view.activity.SplashActivity;
import com.xxlib.utils.storage.PrefUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/** Starts the server stand-in and points the app's URLs at it, as the start command does. */
public final class TestServer {
    private TestServer() { }

    public static StandInServer start(String seed) throws Exception {
        StandInServer server = StandInServer.start(new File(seed));
        System.setProperty("llgame.server", server.url());
        AppUrls.switchEnvironment(false);
        return server;
    }

    /** Walks the start with consent given and permissions allowed; returns the main screen reached. */
    public static ActivityController<LLMainActivity> startMainScreen() {
        PrefUtils.putBoolean("KEY_OF_PRIVACY_POLICY_ADMIT_NEW", true);
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return Robolectric.buildActivity(LLMainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not reached");
    }

    /** Runs the main looper for a second, while answers on their way come in. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Waits until the page's tab of that class lists at least that many rows; its list. */
    public static RecyclerView tabList(FragmentActivity page, Class<? extends Fragment> tab, int rows) throws InterruptedException {
        RecyclerView[] list = new RecyclerView[1];
        waitUntil(() -> {
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (tab.isInstance(f) && f.getView() != null) {
                    list[0] = (RecyclerView) ((ViewGroup) f.getView()).getChildAt(0);
                }
            }
            return list[0] != null && ((BaseQuickAdapter<?, ?>) list[0].getAdapter()).getData().size() >= rows;
        });
        return list[0];
    }

    /** The text of a view of the list's row at this position, the list laid out tall enough for its rows. */
    public static String text(RecyclerView list, int row, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    /** Signs the seed's user "tester" in through the sign-in stand-in. */
    public static void signIn(Context context) throws InterruptedException {
        System.setProperty("llgame.account", "tester");
        LoginManager.getInstance().login(context, null);
        waitUntil(() -> UserInfoManager.getUserInfo().isLogined());
    }
}
