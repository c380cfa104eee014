/*
 * Runs the startup gate: privacy-policy consent first, then an optional permission guide for
 * phone-state and storage access, and then the main page. onCreate reads a stored consent flag.
 * Without it, the bottom-sheet policy dialog is shown, and declining loops through a tip dialog
 * back to the sheet until the user agrees. Agreeing stores the flag and runs
 * checkPermissionsAndStart, which shows the guide only when permissions are missing and at least a
 * day has passed since the last guide timestamp. The guide and permission paths end by posting
 * message 1001 with a 3-second delay, whose handler opens the main activity and finishes this one;
 * onDestroy removes that pending message.
 */
package com.ll.llgame.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.veltevio.analytics.core.Analytics;
import com.veltevio.app_ad_lib.manager.AdManager;
import com.veltevio.basic_lib.widget.LinkSpan;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ll.llgame.R;
import com.ll.llgame.config.AppUrls;
import com.ll.llgame.init.InitManager;
import com.ll.llgame.init.PageJumper;
import com.ll.llgame.model.PermissionModel;
import com.ll.llgame.model.PermissionStore;
import com.ll.llgame.view.dialog.CommonDialog;
import com.ll.llgame.view.dialog.CommonDialogConfig;
import com.ll.llgame.view.widget.permission.PermissionGuideDialog;
import com.ll.llgame.view.widget.permission.PermissionGuideListener;
import com.xxlib.utils.NetworkUtils;
import com.xxlib.utils.TimeUtils;
import com.xxlib.utils.permission.PermissionBuilder;
import com.xxlib.utils.permission.PermissionHelper;
import com.xxlib.utils.storage.PrefUtils;

import java.util.List;

public class SplashActivity extends BaseActivity {

  /**
   * Built once and reused, so when the tip dialog sends the user back, the same sheet with its
   * listeners and spans is shown again.
   */
  private BottomSheetDialog privacyDialog;

  /**
   * Created during activity construction on the main thread, so messages run there; only what ==
   * 1001 is acted on and any other message is ignored.
   */
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      if (msg.what == 1001) {
        PageJumper.openMainActivity(SplashActivity.this);
        SplashActivity.this.finish();
      }
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);

    // Wrapping the next step in a Runnable lets the policy dialog's agree button resume the flow
    // later, instead of onCreate continuing straight past an unanswered dialog.
    Runnable afterPolicy = () -> checkPermissionsAndStart();

    // Defaults to false, so a fresh install with no stored flag always sees the policy dialog.
    boolean hasAdmitPolicy = PrefUtils.getBoolean("KEY_OF_PRIVACY_POLICY_ADMIT_NEW", false);
    if (!hasAdmitPolicy) {
      showPrivacyPolicyDialog(afterPolicy);
    } else {
      afterPolicy.run();
    }
  }

  /**
   * 检查权限并启动引导或直接进入主页
   */
  private void checkPermissionsAndStart() {
    // A default of 0 means the guide has never been shown; the value serves both as the base for
    // the one-day window and as the first-time marker passed to showPermissionGuide.
    long lastGuideTime = PrefUtils.getLong("KEY_PERMISSION_GUIDE_SPLASH", 0L);
    String[] perms = {"android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    // 引导页最多每 24 小时展示一次
    if (!PermissionHelper.hasPermissions(this, perms) && (TimeUtils.getCurrentTime() - lastGuideTime) >= 86400000L) {
      // Example: with lastGuideTime 0, now minus 0 is far beyond 86,400,000, so the guide shows
      // with isFirstTime true; if the guide was stamped 10 hours ago, 36,000,000 is less than
      // 86,400,000, so the app goes on to the main page even without the permissions.
      showPermissionGuide(lastGuideTime == 0L);
    } else {
      gotoMainPageDelayed();
    }
  }

  /**
   * isFirstTime changes only the refuse path: on the first showing, refusing still leads to the
   * system permission request; on later showings, refusing stamps the time and proceeds without
   * asking.
   */
  private void showPermissionGuide(boolean isFirstTime) {
    Analytics.getInstance().newEvent().put("source", "闪屏页").report(201030);
    new PermissionGuideDialog(this).setListener(new PermissionGuideListener() {
      @Override
      public void onAgree() {
        Analytics.getInstance().newEvent().put("source", "闪屏页").report(201032);
        requestPermissions();
      }

      @Override
      public void onRefuse() {
        Analytics.getInstance().newEvent().put("source", "闪屏页").report(201031);
        if (isFirstTime) {
          requestPermissions();
        } else {
          // Stamping the time restarts the 24-hour window, so checkPermissionsAndStart skips the
          // guide until a day has passed.
          PrefUtils.putLong("KEY_PERMISSION_GUIDE_SPLASH", TimeUtils.getCurrentTime());
          InitManager.initMainProcess();
          Analytics.getInstance().newEvent().report(1000);
          // Same steps as gotoMainPageDelayed except that AdManager init is not called on this
          // branch.
          SplashActivity.this.handler.sendEmptyMessageDelayed(1001, 3000L);
        }
      }
    }).show();
  }

  /**
   * The permission types are derived from the builder's own list, so the saved and reported
   * results match exactly what was requested.
   */
  private void requestPermissions() {
    PermissionBuilder builder = new PermissionBuilder()
        .addPermissions(new String[0])
        .addPermissions("android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE");
    // Computed before the request so the result lambda can capture it.
    List permissionTypes = PermissionModel.getPermissionTypes(builder.getPermissions());
    PermissionHelper.request(this, builder,
        (grantedPermissions, deniedPermissions) -> onPermissionsResult(permissionTypes, grantedPermissions, deniedPermissions));
  }

  /**
   * Handles granted and denied outcomes alike: the main page is scheduled first, then the guide
   * time is stamped, granted permissions are saved and the result is reported, so a denial never
   * blocks startup.
   */
  private void onPermissionsResult(List permissionTypes, String[] grantedPermissions, String[] deniedPermissions) {
    gotoMainPageDelayed();
    PrefUtils.putLong("KEY_PERMISSION_GUIDE_SPLASH", TimeUtils.getCurrentTime());
    PermissionStore.save(permissionTypes, grantedPermissions);
    PermissionModel.reportResult("闪屏页", permissionTypes, grantedPermissions);
  }

  /**
   * Initializes the main process and ads, reports event 1000, then posts 1001 so the main page
   * opens 3000 ms later.
   */
  private void gotoMainPageDelayed() {
    InitManager.initMainProcess();
    AdManager.Companion.getInstance().init();
    Analytics.getInstance().newEvent().report(1000);
    handler.sendEmptyMessageDelayed(1001, 3000L);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The null check is needed because the field is cleared here; removing 1001 stops a pending
    // delayed jump from opening the main activity after this activity is gone.
    if (handler != null) {
      handler.removeMessages(1001);
      handler = null;
    }
  }

  private void showPrivacyPolicyDialog(Runnable afterPolicy) {
    // Setup runs only on the first call; later calls just re-show the cached sheet.
    if (this.privacyDialog == null) {
      this.privacyDialog = new BottomSheetDialog(this);
      this.privacyDialog.setContentView(R.layout.bottom_dialog_privacy_policy_tips);
      if (this.privacyDialog.getWindow() != null) {
        // design_bottom_sheet is the Material bottom-sheet container, so this restyles the sheet
        // itself rather than the inflated layout.
        View view = this.privacyDialog.getWindow().findViewById(R.id.design_bottom_sheet);
        view.setBackgroundResource(R.drawable.bg_bottom_sheet_dialog);

        View mView = (View) this.privacyDialog.findViewById(R.id.privacy_policy_tips_layout).getParent();
        // measure(0, 0) passes UNSPECIFIED specs, giving the content's natural height; using it as
        // the peek height opens the sheet at full content height instead of the default partial
        // peek.
        mView.measure(0, 0);
        BottomSheetBehavior mBehavior = BottomSheetBehavior.from(mView);
        mBehavior.setPeekHeight(mView.getMeasuredHeight());
      }

      // Back presses and outside touches can't dismiss it, so only the two buttons leave the
      // sheet.
      this.privacyDialog.setCancelable(false);
      TextView btnAgree = (TextView) this.privacyDialog.findViewById(R.id.agree_bottom_button);
      // The listeners capture the afterPolicy from the first build; because the dialog is reused,
      // a later call's Runnable is not wired in.
      btnAgree.setOnClickListener(v -> onPrivacyAgreeClick(afterPolicy, v));
      TextView btnCancel = (TextView) this.privacyDialog.findViewById(R.id.no_use_now_bottom_button);
      btnCancel.setOnClickListener(v -> onPrivacyDisagreeClick(afterPolicy, v));

      TextView tvContent = (TextView) this.privacyDialog.findViewById(R.id.privacy_policy_content);
      if (tvContent != null) {
        // The link spans below use fixed character offsets into this string (35–41 and 42–48), so
        // any edit to the text must move those offsets with it.
        SpannableString ss = new SpannableString(
            "\u4e3a\u4e86\u66f4\u597d\u5730\u4fdd\u62a4\u60a8\u7684\u9690\u79c1\u548c\u4e2a\u4eba\u4fe1\u606f\u5b89\u5168\uff0c\u6839\u636e\u56fd\u5bb6\u76f8\u5173\u6cd5\u5f8b\u89c4\u5b9a\u548c\u6807\u51c6\u66f4\u65b0\u4e86\u300a\u7528\u6237\u534f\u8bae\u300b\u548c\u300a\u9690\u79c1\u653f\u7b56\u300b\uff0c\u8bf7\u60a8\u5728\u4f7f\u7528\u524d\u4ed4\u7ec6\u9605\u8bfb\u5e76\u4e86\u89e3\u3002\n\u82e5\u60a8\u540c\u610f\u4e0a\u8ff0\u7528\u6237\u534f\u8bae\u548c\u9690\u79c1\u653f\u7b56\uff0c\u8bf7\u70b9\u51fb\u201c\u540c\u610f\u201d\u5e76\u5f00\u59cb\u4f7f\u7528\u6211\u4eec\u7684\u4ea7\u54c1\u548c\u670d\u52a1\u3002\u6211\u4eec\u5fc5\u4f1a\u7aed\u5c3d\u5168\u529b\u4fdd\u62a4\u60a8\u7684\u9690\u79c1\u548c\u4fe1\u606f\u5b89\u5168\u3002");
        // 给 "用户协议" 添加文本链接点击事件
        ss.setSpan(new LinkSpan(this.getResources().getColor(R.color.common_blue), true, new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                // Without a network, the link falls back to a page bundled in assets so it still
                // opens.
                String url = NetworkUtils.isNetworkAvailable(SplashActivity.this)
                    ? AppUrls.agreementUrl
                    : "file:///android_asset/user_privacy.html";
                PageJumper.openSimpleWebView(SplashActivity.this, "", url, false, "", false);
              }
            }
        ), 35, 41, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // 给 "隐私政策" 添加文本链接点击事件
        ss.setSpan(new LinkSpan(this.getResources().getColor(R.color.common_blue), true, new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                String url = NetworkUtils.isNetworkAvailable(SplashActivity.this)
                    ? AppUrls.concealUrl
                    : "file:///android_asset/privacy_policy.html";
                PageJumper.openSimpleWebView(SplashActivity.this, "", url, false, "", false);
              }
            }
        ), 42, 48, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        tvContent.setText(ss);
        // LinkMovementMethod is required for taps to reach the LinkSpan click handlers.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
      }
    }

    // Guards against showing an already visible dialog when this is re-entered.
    if (!this.privacyDialog.isShowing()) {
      this.privacyDialog.show();
    }
  }

  private void onPrivacyAgreeClick(Runnable afterPolicy, View view) {
    // The flag is saved before the flow continues, so the next launch skips the dialog.
    PrefUtils.putBoolean("KEY_OF_PRIVACY_POLICY_ADMIT_NEW", true);
    this.privacyDialog.dismiss();
    afterPolicy.run();
  }

  /**
   * Declining saves nothing; it only swaps the sheet for the tip dialog.
   */
  private void onPrivacyDisagreeClick(Runnable afterPolicy, View view) {
    this.privacyDialog.dismiss();
    this.showPrivacyTipDialog(afterPolicy);
  }

  /**
   * The tip dialog has one button whose confirm re-shows the policy sheet, so the only way forward
   * is agreeing; onCancel does nothing.
   */
  private void showPrivacyTipDialog(Runnable afterPolicy) {
    CommonDialogConfig dialog = new CommonDialogConfig();
    dialog.setShowTitle(true);
    dialog.setTitle("温馨提示");

    SpannableString ss = new SpannableString(
        "\u6839\u636e\u76f8\u5173\u6cd5\u5f8b\u89c4\u5b9a\uff0c\u8bf7\u60a8\u540c\u610f\u300a\u7528\u6237\u534f\u8bae\u300b\u548c\u300a\u9690\u79c1\u653f\u7b56\u300b\u540e\u518d\u5f00\u59cb\u4f7f\u7528\u6211\u4eec\u7684\u5e94\u7528\u670d\u52a1\u3002");
    // As in the policy sheet, offsets 13–19 and 20–26 index into the string above and must track
    // any change to it.
    ss.setSpan(new LinkSpan(this.getResources().getColor(R.color.common_blue), true, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            String url = NetworkUtils.isNetworkAvailable(SplashActivity.this)
                ? AppUrls.agreementUrl
                : "file:///android_asset/user_privacy.html";
            PageJumper.openSimpleWebView(SplashActivity.this, "", url, false, "", false);
          }
        }
    ), 13, 19, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    ss.setSpan(new LinkSpan(this.getResources().getColor(R.color.common_blue), true, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            String url = NetworkUtils.isNetworkAvailable(SplashActivity.this)
                ? AppUrls.concealUrl
                : "file:///android_asset/privacy_policy.html";
            PageJumper.openSimpleWebView(SplashActivity.this, "", url, false, "", false);
          }
        }
    ), 20, 26, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    dialog.setMessage(ss);
    dialog.setSingleButton(true);
    dialog.setLinkEnabled(true);
    dialog.setPositiveText("我知道了");
    dialog.setListener(new CommonDialogConfig.CommonDialogListener() {
      @Override
      public void onConfirm(Dialog dialog, Context context) {
        dialog.dismiss();
        // Re-shows the cached sheet with its original afterPolicy wiring.
        SplashActivity.this.showPrivacyPolicyDialog(afterPolicy);
      }

      @Override
      public void onCancel(Dialog dialog, Context context) {
      }
    });

    CommonDialog.show(this, dialog);
  }
}
