/*
 * Tests of sign-in gating, the login pages and the paid-result dialog, each run with a new
 * StandInServer and a bare host activity built in the @Before method. Signing in goes through
 * LoginManager and the llgame.account system property, and results are read from UserInfoManager
 * and from activities started on the application or the host. Teardown destroys the host, stops
 * the server, clears the property and logs out, so no test inherits an account.
 */
package com.ll.llgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ll.llgame.core.account.LoginManager;
import com.ll.llgame.init.PageJumper;
import com.ll.llgame.init.UserInfoManager;
import com.ll.llgame.module.account.view.activity.AccountLoginActivity;
import com.ll.llgame.module.account.view.activity.PhoneVerifyCodeLoginActivity;
import com.ll.llgame.model.UserInfo;
import com.ll.llgame.module.bill.view.activity.BillActivity;
import com.ll.llgame.module.game_recycle.view.activity.GameRecycleActivity;
import com.ll.llgame.module.main.view.activity.LLMainActivity;
import com.ll.llgame.module.my_game.view.MyGameActivity;
import com.ll.llgame.module.pay.api.GPPayResult;
import com.ll.llgame.module.pay.center.GPPayCenter;
import com.ll.llgame.module.pay.view.activity.RechargeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SignInAndPayTest {
    private StandInServer server;
    private ActivityController<Activity> host;
    /**
     * Used to read activities started from the application context.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        server = TestServer.start("stubs/server/seed.json");
        host = Robolectric.buildActivity(Activity.class).setup();
    }

    @After
    public void stop() {
        host.destroy();
        server.stop();
        System.clearProperty("llgame.account");
        LoginManager.getInstance().logout();
    }

    /**
     * Takes the next started intent from the application first and falls back to the host
     * activity, because pages start from either; each call consumes one intent.
     */
    private Intent nextStarted() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent != null ? intent : shadowOf(host.get()).getNextStartedActivity();
    }

    @Test
    public void aGatedPageSignsInThroughTheStandInFirst() throws Exception {
        System.setProperty("llgame.account", "tester");
        PageJumper.openMyGame(host.get());
        // Nothing opens yet because the page is gated: sign-in runs first, and the page is started
        // only after it succeeds.
        assertNull(nextStarted());
        TestServer.waitUntil(() -> UserInfoManager.getUserInfo().isLogined());
        assertEquals(10001, UserInfoManager.getUserId());
        assertEquals("小明", UserInfoManager.getNickName());
        assertEquals(MyGameActivity.class.getName(), nextStarted().getComponent().getClassName());

        // logged in: the page opens at once
        PageJumper.openMyGame(host.get());
        assertEquals(MyGameActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aWrongOrMissingAccountOpensNothing() throws Exception {
        System.setProperty("llgame.account", "nobody");
        // -99 marks that the callback has not run yet; the test expects code 1 for an account
        // named nobody.
        int[] result = {-99};
        LoginManager.getInstance().login(host.get(), code -> result[0] = code);
        TestServer.waitUntil(() -> result[0] != -99);
        assertEquals(1, result[0]);

        System.clearProperty("llgame.account");
        PageJumper.openMyGame(host.get());
        // The sleep gives any sign-in attempt time to run before the test checks that nothing was
        // opened.
        Thread.sleep(100);
        TestServer.waitUntil(() -> true);
        assertNull(nextStarted());
        assertFalse(UserInfoManager.getUserInfo().isLogined());
    }

    @Test
    public void theLoginInvalidAnswerAsksToSignInAgain() throws Exception {
        UserInfo stale = new UserInfo();
        stale.setLogined(true);
        stale.setUin(999);
        // A signed-in user with uin 999, which this test expects the server to answer as a login
        // that is no longer valid.
        UserInfoManager.setUserInfo(stale);
        PageJumper.openGameRecycle();
        ActivityController<GameRecycleActivity> page = Robolectric.buildActivity(GameRecycleActivity.class, nextStarted()).setup();
        TestServer.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.login_invalid),
                ((TextView) dialog.findViewById(R.id.common_dialog_message)).getText().toString());
        // The invalid answer also logs the user out before the dialog is used.
        assertFalse(UserInfoManager.getUserInfo().isLogined());

        // The account is chosen before the positive button, since that button starts a new
        // sign-in.
        System.setProperty("llgame.account", "tester");
        dialog.findViewById(R.id.common_dialog_positive).performClick();
        TestServer.waitUntil(() -> UserInfoManager.getUserInfo().isLogined());
        assertEquals(10001, UserInfoManager.getUserId());
        page.destroy();
    }

    @Test
    public void eachLoginPageOffersTheOtherOne() {
        // Each login page shows only the button leading to the other page; the account page also
        // finishes when it hands over.
        Activity account = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        assertEquals(View.VISIBLE, account.findViewById(R.id.login_bottom_layout_login_with_phone_and_verify_code).getVisibility());
        assertEquals(View.GONE, account.findViewById(R.id.login_bottom_layout_login_with_account_and_psw).getVisibility());
        assertEquals(View.GONE, account.findViewById(R.id.login_bottom_layout_one_pass).getVisibility());
        account.findViewById(R.id.login_bottom_layout_login_with_phone_and_verify_code).performClick();
        assertEquals(PhoneVerifyCodeLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(account.isFinishing());

        Activity phone = Robolectric.buildActivity(PhoneVerifyCodeLoginActivity.class).setup().get();
        assertEquals(View.GONE, phone.findViewById(R.id.login_bottom_layout_login_with_phone_and_verify_code).getVisibility());
        phone.findViewById(R.id.login_bottom_layout_login_with_account_and_psw).performClick();
        assertEquals(AccountLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void onlyAPaidResultShowsTheSuccessDialogWhichLeadsToTheBill() throws Exception {
        // TestServer.signIn is called first so the recharge route passes its login check.
        TestServer.signIn(host.get());

        PageJumper.rechargeWithLoginCheck(host.get(), null);
        Intent recharge = nextStarted();
        assertEquals(RechargeActivity.class.getName(), recharge.getComponent().getClassName());
        // A recharge page that closes without a pay result shows no dialog.
        Robolectric.buildActivity(RechargeActivity.class, recharge).setup().destroy();
        assertNull(ShadowDialog.getLatestDialog());

        PageJumper.rechargeWithLoginCheck(host.get(), null);
        nextStarted();
        // A result built with 0, which this test treats as paid, shows the success dialog.
        GPPayCenter.getSingleton().finishPay(new GPPayResult(0));
        Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(success.isShowing());
        success.findViewById(R.id.common_dialog_positive).performClick();
        assertFalse(success.isShowing());
        // the bill opens over the main screen (the last started comes first)
        assertEquals(BillActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(LLMainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
