/*
 * Robolectric tests of the splash flow: the privacy consent sheet, the tip shown after declining
 * it, the permission guide with its once-per-day limit, and the timed hand-off to the main screen.
 * Each test creates SplashActivity through start(), which drains the main looper so dialogs posted
 * during creation are already showing when the assertions run. The steps share state only through
 * PrefUtils, under the consent key and the guide-time key. Timing checks move the paused main
 * looper's clock forward instead of sleeping.
 */
package com.ll.llgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.module.main.view.activity.LLMainActivity;
import com.ll.llgame.view.activity.SplashActivity;
import com.ll.llgame.view.widget.permission.PermissionGuideDialog;
import com.xxlib.utils.storage.PrefUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Granted up front by grantPermissions; a test that skips granting can get the permission
     * guide, as the last test shows.
     */
    private static final String[] PERMISSIONS = {
            "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private SplashActivity start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // idle() runs only tasks due at the current fake time, so the delayed jump to the main
        // screen stays queued until a test calls idleFor.
        idle();
        return splash;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void grantPermissions() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
    }

    @Test
    public void firstStartShowsTheSheetAndAgreeLeadsToTheMainScreenAfterThreeSeconds() {
        grantPermissions();
        SplashActivity splash = start();
        // The most recent dialog shown, which right after creation with no stored consent is the
        // consent sheet.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());

        sheet.findViewById(R.id.agree_bottom_button).performClick();
        assertTrue(PrefUtils.getBoolean("KEY_OF_PRIVACY_POLICY_ADMIT_NEW", false));
        // 2900 ms is still short of the jump, and 200 ms more makes 3100 ms, past the 3-second
        // delay, so the main screen starts only after the second step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LLMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Built from the splash's own intent, so the main screen receives whatever the splash put
        // in it.
        ActivityController<LLMainActivity> controller = Robolectric.buildActivity(LLMainActivity.class, next).setup();
        LLMainActivity main = controller.get();
        // Each event goes through the default EventBus, and the idle lets the subscriber's
        // main-thread work run before the float ad's visibility is read.
        EventBus.getDefault().post(new CommonEvents.ScrollUpEvent());
        idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_float_ad).getVisibility());
        EventBus.getDefault().post(new CommonEvents.HideMainFloatAdEvent());
        idle();
        assertEquals(View.GONE, main.findViewById(R.id.main_float_ad).getVisibility());
        controller.destroy();
    }

    @Test
    public void notNowShowsTheTipWhoseConfirmReopensTheSheet() {
        // No permissions are granted and no consent is stored, so the consent sheet is the first
        // dialog.
        start();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.no_use_now_bottom_button).performClick();
        assertFalse(sheet.isShowing());
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        // The tip offers only its positive button; the negative one is hidden.
        assertEquals(View.GONE, tip.findViewById(R.id.common_dialog_negative).getVisibility());

        tip.findViewById(R.id.common_dialog_positive).performClick();
        idle();
        assertFalse(tip.isShowing());
        // Confirming the tip shows the same sheet instance again, and declining never stored
        // consent.
        assertTrue(sheet.isShowing());
        assertFalse(PrefUtils.getBoolean("KEY_OF_PRIVACY_POLICY_ADMIT_NEW", false));
    }

    @Test
    public void storedConsentShowsNoSheet() {
        grantPermissions();
        PrefUtils.putBoolean("KEY_OF_PRIVACY_POLICY_ADMIT_NEW", true);
        SplashActivity splash = start();
        // With consent stored and permissions granted, creation shows no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(LLMainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void permissionGuideShowsAtMostOnceIn24Hours() {
        // Consent is stored so the sheet stays away, and permissions are not granted, so the guide
        // is the only dialog that can appear.
        PrefUtils.putBoolean("KEY_OF_PRIVACY_POLICY_ADMIT_NEW", true);
        // The last guide was 3,600,000 ms (one hour) ago, inside the 24-hour window, so no guide
        // shows.
        PrefUtils.putLong("KEY_PERMISSION_GUIDE_SPLASH", System.currentTimeMillis() - 3_600_000L);
        start();
        assertNull(ShadowDialog.getLatestDialog());

        // 90,000,000 ms is 25 hours, outside the window, so the second splash shows the guide.
        PrefUtils.putLong("KEY_PERMISSION_GUIDE_SPLASH", System.currentTimeMillis() - 90_000_000L);
        SplashActivity splash = start();
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide instanceof PermissionGuideDialog && guide.isShowing());

        // Not the first time: refusing stores the time and goes on without asking.
        guide.findViewById(R.id.permission_guide_refuse).performClick();
        assertNull(shadowOf(splash).getLastRequestedPermission());
        long storedAt = PrefUtils.getLong("KEY_PERMISSION_GUIDE_SPLASH", 0L);
        // The stored time must be the moment of the refusal; the 60-second margin covers slow test
        // runs.
        assertTrue(System.currentTimeMillis() - storedAt < 60_000L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(LLMainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
