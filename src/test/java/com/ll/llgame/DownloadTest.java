/*
 * Tests of app downloads: the detail page's download button fetching an apk from a StandInServer
 * and starting its install, the update check reached through BannerClicker, and the cancel rules
 * of UpdateDialogActivity's dialog. Server tests start their own server and stop it in a finally
 * block, and results are read from Robolectric shadows of started activities, dialogs and toasts.
 */
package com.ll.llgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.common.data.GameInfo;
import com.data.proto.AppInfo;
import com.game.proto.SoftData;
import com.ll.llgame.helper.BannerClicker;
import com.ll.llgame.view.activity.UpdateDialogActivity;
import com.ll.llgame.view.widget.download.DownloadProgressBar;
import com.proto.model.HomeData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

import module.detail.header.DetailHeaderProvider;
import server.StandInServer;

/** The game download of the detail page's bottom bar, and the app's update check. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    /**
     * The MIME type of Android package archives, which install intents carry.
     */
    private static final String APK = "application/vnd.android.package-archive";

    /** FileProvider keeps the folders of its first use; each test has folders of its own. */
    @Before
    public void forgetFileProviderFolders() throws Exception {
        // The field is private and static, so reflection opens it and the map is emptied in place
        // before each test.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void aDownloadFinishesAndATapInstallsIt() throws Exception {
        StandInServer server = TestServer.start("stubs/server/seed.json");
        try {
            Activity page = Robolectric.buildActivity(Activity.class).setup().get();
            DetailHeaderProvider bar = new DetailHeaderProvider(page);
            // The package URL points at the running server, so the download goes through it.
            bar.setSoftData(GameInfo.SoftInfo.newBuilder().setId(101).setBase(AppInfo.AppBase.newBuilder()
                    .setAppName("星海远征").setPkgName("com.example.starsea")
                    .setPackageFile(AppInfo.PackageFile.newBuilder().setUrl(server.url() + "/files/llgame_1.1.apk"))).build());
            DownloadProgressBar button = bar.findViewById(R.id.download_progress_bar_game_detail);
            bar.clickDownload();
            // The state changes at once on the click, to 2002, and the test then waits for 2005
            // before tapping.
            assertEquals(2002, button.getState());
            TestServer.waitUntil(() -> button.getState() == 2005);

            button.performClick();
            Intent install = shadowOf(page).getNextStartedActivity();
            assertEquals(APK, install.getType());
            // Opening the intent's URI through the content resolver and expecting 40000 available
            // bytes checks that the downloaded file itself is what gets installed.
            assertEquals(40000, page.getContentResolver().openInputStream(install.getData()).available());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aNewerVersionOpensTheUpdateDialogAndNoneTellsTheLatest() throws Exception {
        StandInServer server = TestServer.start("stubs/server/seed.json");
        try {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            // An entrance with data type 999, which this test expects BannerClicker to answer with
            // the update check.
            HomeData.QuickEntrance unknown = HomeData.QuickEntrance.newBuilder()
                    .setItem(HomeData.Item.newBuilder().setDataType(999)).build();
            BannerClicker.onBannerClick(host, unknown);
            // A one-element array lets the lambda store the intent it found, since lambdas cannot
            // assign local variables.
            Intent[] next = new Intent[1];
            TestServer.waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
            Activity dialogPage = Robolectric.buildActivity(UpdateDialogActivity.class, next[0]).setup().get();
            // Pressing the dialog's positive button is expected to start the apk install from the
            // dialog page.
            ShadowDialog.getLatestDialog().findViewById(R.id.update_dialog_btn_pos).performClick();
            TestServer.waitUntil(() -> (next[0] = shadowOf(dialogPage).getNextStartedActivity()) != null);
            assertEquals(APK, next[0].getType());

            // Setting the installed version name to 1.1 makes the same check end on the
            // latest-version toast instead of a dialog.
            shadowOf(host.getPackageManager()).getInternalMutablePackageInfo(host.getPackageName()).versionName = "1.1";
            BannerClicker.onBannerClick(host, unknown);
            TestServer.waitUntil(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aForcedUpdateCannotBeCancelledAndCancellingAnOptionalOneClosesThePage() {
        SoftData.ApkInfo apk = SoftData.ApkInfo.newBuilder().setVersionName("1.1").setDownloadUrl("http://127.0.0.1/llgame_1.1.apk").build();
        // The activity reads this static field while it is built, so it must be set before each
        // buildActivity; type 103 is the one asserted not cancelable.
        UpdateDialogActivity.pendingUpdateInfo = SoftData.UpdateInfo.newBuilder().setType(103).setApkInfo(apk).build();
        Robolectric.buildActivity(UpdateDialogActivity.class).setup();
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());

        UpdateDialogActivity.pendingUpdateInfo = SoftData.UpdateInfo.newBuilder().setType(101).setApkInfo(apk).build();
        Activity optional = Robolectric.buildActivity(UpdateDialogActivity.class).setup().get();
        ShadowDialog.getLatestDialog().cancel();
        // Idling the main looper runs anything the cancel queued before the page is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(optional.isFinishing());
    }
}
