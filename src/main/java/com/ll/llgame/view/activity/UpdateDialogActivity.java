/*
 * Shows an app-update prompt driven by a static SoftData.UpdateInfo, which the caller sets before
 * starting this activity; without it, or without a download URL, the activity finishes at once.
 * Type 103 makes the update forced: the dialog can't be cancelled and the negative button is
 * hidden. The positive button downloads the APK on a background thread into the downloads
 * directory and posts progress to the main thread. When current equals total, it marks the APK
 * downloaded, switches the button to install and opens the file through a FileProvider URI. A
 * failed download exits to the home screen and kills the process when forced, and otherwise shows
 * a toast and finishes; intent extras may override the title, content and button texts.
 */
package com.ll.llgame.view.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.veltevio.analytics.core.Analytics;
import com.veltevio.basic_lib.util.FileOpener;
import com.game.proto.SoftData;
import com.ll.llgame.R;
import com.ll.llgame.config.GameConfig;
import com.ll.llgame.config.StoragePaths;
import com.ll.llgame.device.DeviceInfo;
import com.ll.llgame.module.main.view.activity.LLMainActivity;
import com.xxlib.utils.ActivityUtils;
import com.xxlib.utils.AppContext;
import com.xxlib.utils.CacheUtils;
import com.xxlib.utils.StringUtils;
import com.xxlib.utils.ToastUtil;
import com.xxlib.utils.download.DownloadCallback;
import com.xxlib.utils.download.DownloadHelper;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateDialogActivity extends BaseActivity {

  /**
   * Static handoff read only in onCreate; if it is null when the activity starts, the activity
   * finishes immediately.
   */
  public static SoftData.UpdateInfo pendingUpdateInfo;

  private Dialog updateDialog;
  private TextView positiveButton;
  private TextView negativeButton;
  private TextView titleView;
  private TextView contentView;

  private boolean forceUpdate = false;

  private String versionName = "";
  private String downloadUrl = "";
  private String updateContent = "";
  private int updateType = 0;
  private boolean apkDownloaded = false;
  private String apkFilePath = "";

  private String titleText;
  private String contentText;
  private String positiveButtonText;
  private String negButtonText;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (pendingUpdateInfo == null) {
      finish();
      return;
    }
    updateType = pendingUpdateInfo.getType();
    // Only type 103 forces the update; every other type gives an optional prompt.
    forceUpdate = updateType == 103;
    pendingUpdateInfo.getVersionCode();

    updateContent = pendingUpdateInfo.getDescription();
    if (pendingUpdateInfo.getApkInfo() != null) {
      versionName = pendingUpdateInfo.getApkInfo().getVersionName();
      downloadUrl = pendingUpdateInfo.getApkInfo().getDownloadUrl();
    }
    if (TextUtils.isEmpty(downloadUrl)) {
      finish();
      return;
    }

    // Example: version name "2.1.0" gives downloadsDir + "2.1.0.apk"; an empty name uses the
    // current millisecond time as the file name.
    String fileName = TextUtils.isEmpty(versionName) ? "" + System.currentTimeMillis() : versionName;
    apkFilePath = StoragePaths.downloadsDir + fileName + ".apk";

    // Download callbacks arrive on the worker thread, so every view change is posted through this
    // main-looper handler.
    final Handler mainHandler = new Handler(getMainLooper());

    // Must run before the text selection below, which prefers these extras over the defaults.
    readIntentExtras();

    updateDialog = new AlertDialog.Builder(this, R.style.UpdateDialogTheme).create();
    // A failure in show is caught and logged so the rest of the setup still runs.
    try {
      updateDialog.show();
    } catch (final Exception e) {
      e.printStackTrace();
    }
    // In forced mode, neither back nor outside touches can cancel the dialog.
    updateDialog.setCancelable(!forceUpdate);
    updateDialog.setCanceledOnTouchOutside(!forceUpdate);
    // Cancelling also finishes the activity so it doesn't stay open without its dialog.
    updateDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
      @Override
      public void onCancel(DialogInterface dialog) {
        finish();
      }
    });
    updateDialog.setContentView(R.layout.update_dialog_layout);
    titleView = (TextView) updateDialog.findViewById(R.id.update_dialog_title);
    contentView = (TextView) updateDialog.findViewById(R.id.update_dialog_content);
    negativeButton = (TextView) updateDialog.findViewById(R.id.update_dialog_btn_neg);
    positiveButton = (TextView) updateDialog.findViewById(R.id.update_dialog_btn_pos);

    if (forceUpdate) {
      updateDialog.findViewById(R.id.update_dialog_vertical_divider).setVisibility(View.GONE);
      negativeButton.setVisibility(View.GONE);
    } else {
      String negString = !TextUtils.isEmpty(negButtonText) ? negButtonText
          : getString(R.string.gp_game_update_no_btn_str);
      negativeButton.setText(negString);
    }

    // Each text uses the intent extra when non-empty, else a string resource; the content falls
    // back to the update description.
    String titleStr = !TextUtils.isEmpty(titleText) ? titleText
        : getString(R.string.gp_game_update_title);
    String contentStr = !TextUtils.isEmpty(contentText) ? contentText : updateContent;
    String positiveStr = !TextUtils.isEmpty(positiveButtonText) ? positiveButtonText
        : getString(R.string.gp_game_update_yes_btn_str);

    titleView.setText(titleStr);
    contentView.setText(contentStr);
    positiveButton.setText(positiveStr);
    updateDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
      @Override
      public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // 只放行返回键抬起事件，其余按键都被拦截
        return keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP;
      }
    });
    positiveButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A network type of 0 shows the no-network toast and leaves the dialog unchanged.
        if (DeviceInfo.getNetworkType(AppContext.getContext()) == 0) {
          ToastUtil.show(getString(R.string.gp_game_no_net));
          return;
        }

        // After a completed download, a tap only opens the existing file again instead of
        // downloading it a second time.
        if (apkDownloaded) {
          FileOpener
              .open(UpdateDialogActivity.this, new File(apkFilePath), new FileOpener.FileUriProvider() {
                @Override
                public Uri getUri(File file) {
                  return FileProvider
                      .getUriForFile(AppContext.getContext(), AppContext.getPackageName() + ".fileProvider",
                          file);
                }
              });
          return;
        }

        // Swaps the button row for the progress area while the download runs.
        updateDialog.findViewById(R.id.update_dialog_pro).setVisibility(View.VISIBLE);
        updateDialog.findViewById(R.id.update_dialog_btn_view).setVisibility(View.GONE);
        updateDialog.findViewById(R.id.update_dialog_horizontal_divider)
            .setVisibility(View.GONE);

        final ProgressBar bar = (ProgressBar) updateDialog
            .findViewById(R.id.update_download_progressBar);
        final TextView progressText = (TextView) updateDialog
            .findViewById(R.id.update_dialog_download_pro);

        // DownloadHelper.download is called on a plain thread and its boolean result is checked
        // afterwards, so it blocks until the transfer ends.
        new Thread() {
          @Override
          public void run() {
            boolean success = DownloadHelper
                .download(downloadUrl, apkFilePath, new DownloadCallback.ProgressListener() {
                  @Override
                  public void onProgress(final int total, final int current,
                      Object... args) {
                    mainHandler.post(new Runnable() {
                      @Override
                      public void run() {
                        // Example: current 3,500,000 of total 7,000,000 gives 0.5 × 100 = 50.
                        int progress = (int) (current * 1.0f / total * 100.0f);
                        bar.setProgress(progress);
                        progressText.setText(StringUtils.format("%s", new Object[]{getString(
                            R.string.gp_game_update_progress, progress) + "%"}));
                        // Completion is detected here, from a progress callback where current
                        // equals total, not from download's return value.
                        if (current == total) {
                          writeChannelInfo(apkFilePath);
                          apkDownloaded = true;
                          updateDialog.findViewById(R.id.update_dialog_pro)
                              .setVisibility(View.GONE);
                          updateDialog.findViewById(R.id.update_dialog_btn_view)
                              .setVisibility(View.VISIBLE);
                          updateDialog.findViewById(
                              R.id.update_dialog_horizontal_divider).setVisibility(
                              View.VISIBLE);
                          positiveButton
                              .setText(R.string.gp_game_update_install_btn_str);

                          // Keeps the negative button and its divider hidden in forced mode now
                          // that the button row is visible again.
                          if (forceUpdate) {
                            updateDialog.findViewById(
                                R.id.update_dialog_vertical_divider)
                                .setVisibility(View.GONE);
                            negativeButton.setVisibility(View.GONE);
                          }

                          // The installer is opened automatically on completion, and the positive
                          // button can open it again later.
                          FileOpener.open(UpdateDialogActivity.this,
                              new File(apkFilePath), new FileOpener.FileUriProvider() {
                                @Override
                                public Uri getUri(File file) {
                                  return FileProvider.getUriForFile(
                                      AppContext.getContext(),
                                      AppContext.getPackageName()
                                          + ".fileProvider",
                                      file);
                                }
                              });
                        }
                      }
                    });
                  }
                });
            // Runs on the worker thread once download returns false.
            if (!success) {
              if (forceUpdate) {
                exitToHome();
              } else {
                ToastUtil.show(getString(R.string.load_no_net));
                finish();
              }
            }
          }
        }.start();

        // Reported at tap time, right after the thread starts, with the state distinguishing
        // forced from optional.
        Analytics.getInstance().newEvent().put("state", forceUpdate ? "强更" : "选更").report(201011);
      }
    });
    negativeButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        // Reachable only in optional mode, since the button is hidden when forced.
        finish();
        updateDialog.dismiss();
        Analytics.getInstance().newEvent().report(201012);
      }
    });
    contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
  }

  private void writeChannelInfo(String apkFilePath) {
    String jsonStr = CacheUtils.read(apkFilePath);
    if (TextUtils.isEmpty(jsonStr)) {
      jsonStr = "{}";
    }
    JSONObject jsonObject = null;
    try {
      jsonObject = new JSONObject(jsonStr);
      jsonObject.put("channel", GameConfig.channelId);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    if (jsonObject != null) {
      CacheUtils.write(apkFilePath, jsonObject.toString());
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  /**
   * A missing extra yields null, which the text selection in onCreate replaces with defaults.
   */
  private void readIntentExtras() {
    Intent intent = getIntent();
    if (intent != null) {
      titleText = intent.getStringExtra("INTENT_KEY_BANNER_CLICK_UPDATAE_DIALOG_TITLE");
      contentText = intent.getStringExtra("INTENT_KEY_BANNER_CLICK_UPDATE_DIALOG_CONTENT");
      positiveButtonText = intent.getStringExtra("INTENT_KEY_BANNER_CLICK_UPDATE_DIALOG_POS_STR");
      negButtonText = intent.getStringExtra("INTENT_KEY_BANNER_CLICK_UPDATE_DIALOG_NEG_STR");
    }
  }

  /**
   * Sends the user to the home screen in a new task, finishes the main activity's static instance
   * if set, then kills this app's process, so nothing of the app keeps running.
   */
  protected void exitToHome() {
    Intent intent = new Intent(Intent.ACTION_MAIN);
    intent.addCategory(Intent.CATEGORY_HOME);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);

    if (LLMainActivity.instance != null) {
      LLMainActivity.instance.finish();
    }
    ActivityUtils.killProcess(this, getPackageName());
  }
}
