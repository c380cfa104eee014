package com.ll.llgame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ll.llgame.view.activity.SplashActivity;
import com.ll.llgame.view.widget.permission.PermissionGuideDialog;
import com.xxlib.utils.storage.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

import java.time.Duration;
import java.util.Arrays;

/**
 * The program's start on its host: the launcher opens SplashActivity, the user walks the start
 * (agrees to the privacy sheet, allows the permissions), 3 s pass, and the screen reached is
 * printed. The server stand-in runs on 127.0.0.1 with its seed (-Dllgame.seed=FILE for another);
 * -Dllgame.consent=true starts with consent already given; -Dllgame.account=NAME is the account
 * the sign-in stand-in signs in.
 * Run: mvn -B -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        // Uses the llgame.seed property as the seed path, or stubs/server/seed.json when the
        // property is unset.
        StandInServer server = TestServer.start(System.getProperty("llgame.seed", "stubs/server/seed.json"));
        System.out.println("[start] server stand-in on " + server.url());
        if (Boolean.getBoolean("llgame.consent")) {
            // Written before the splash is built, so the splash already finds consent given.
            PrefUtils.putBoolean("KEY_OF_PRIVACY_POLICY_ADMIT_NEW", true);
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the tasks posted to the main looper, so any dialog the splash posts is showing
        // before the checks below.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Any showing dialog other than the permission guide is taken to be the privacy sheet,
        // which is expected to contain agree_bottom_button.
        if (dialog != null && dialog.isShowing() && !(dialog instanceof PermissionGuideDialog)) {
            TextView agree = dialog.findViewById(R.id.agree_bottom_button);
            System.out.println("[start] privacy sheet shown; pressing " + agree.getText());
            agree.performClick();
            System.out.println("[start] agreed");
        }
        // Read again because agreeing may have opened the permission guide.
        dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof PermissionGuideDialog && dialog.isShowing()) {
            System.out.println("[start] permission guide: " + texts(dialog.getWindow().getDecorView()));
            dialog.findViewById(R.id.permission_guide_agree).performClick();
            // Robolectric grants nothing on its own, so the test grants the last request in the
            // shadow application and passes a result of all PERMISSION_GRANTED to the splash; two
            // permissions give {0, 0}.
            ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
            shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            int[] granted = new int[request.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
            System.out.println("[start] allowed " + Arrays.toString(request.requestedPermissions));
        }
        // Moves the fake clock forward 3 s, which runs the splash's delayed tasks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // A null intent means the splash started no activity within those 3 s.
        if (next == null) {
            System.out.println("[start] still on the splash screen");
            return;
        }
        // Builds the next screen from the started intent itself, so its extras reach the new
        // activity.
        Activity screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
        // Checks at most 100 times, sleeping 50 ms each time (about 5 s), while the loading text
        // "加载中" is visible; the sleep lets background threads finish and idle delivers their
        // posted results.
        for (int i = 0; i < 100 && texts(screen.getWindow().getDecorView()).contains("加载中"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("[start] screen reached: " + screen.getClass().getSimpleName());
        System.out.println("[start] it shows: " + texts(screen.getWindow().getDecorView()));
        ViewPager tabs = screen.findViewById(R.id.main_pager);
        // A screen without main_pager gives null and skips the tab loop.
        for (int i = 0; tabs != null && i < tabs.getAdapter().getCount(); i++) {
            tabs.setCurrentItem(i, false);
            View page = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(i).getView();
            // The page view is fetched again on each round because it may be null, empty or still
            // loading; the same 100 × 50 ms limit applies.
            for (int j = 0; j < 100 && (page == null || texts(page).isEmpty() || texts(page).contains("加载中")); j++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                page = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(i).getView();
            }
            System.out.println("[start] tab " + i + " (" + ((FragmentPagerAdapter) tabs.getAdapter()).getItem(i)
                    .getClass().getSimpleName() + ") shows: " + (page == null ? "" : texts(page)));
        }
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // Loads the started component's class by name; a missing class becomes an
            // IllegalStateException.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Joins the text of every visible non-empty TextView in tree order, each preceded by " | ",
     * then trims; two labels A and B give "| A | B".
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString().trim();
    }

    private static void collect(View view, StringBuilder out) {
        // An invisible or gone view hides its whole subtree, so nothing beneath it is collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
