/*
 * Sends an update request carrying the app's version name and channel id, and reports the answer
 * through UpdateCallback. While a request is out, AppState.isChecking stays true. showUpdateDialog
 * passes an UpdateResponse's info to UpdateDialogActivity through a static field and then starts
 * that activity. checkUpdate never calls canCheckUpdate, so callers that need the network test run
 * it first.
 */
package com.ll.llgame.core.init;

import android.content.Context;
import android.content.Intent;

import com.app.proto.net.ProtoClient;
import com.game.proto.SoftData;
import com.ll.llgame.config.AppUrls;
import com.ll.llgame.config.GameConfig;
import com.ll.llgame.device.DeviceInfo;
import com.ll.llgame.view.activity.UpdateDialogActivity;
import com.proto.model.net.RequestCallback;
import com.proto.model.net.RequestResult;
import com.xxlib.utils.AppContext;
import com.xxlib.utils.NetworkUtils;

/**
 * Asks the server whether a newer version exists, and shows the update dialog.
 */
public final class UpdateChecker {
    public static final int MESSAGE_ID = 1103;

    public interface UpdateCallback {
        void onUpdateResult(boolean success, RequestResult result);
    }

    private UpdateChecker() { }

    /**
     * Tests only whether a network is available, not whether a check is already under way.
     */
    public static boolean canCheckUpdate() {
        return NetworkUtils.isNetworkAvailable(AppContext.getContext());
    }

    /** False when the request could not be sent; else the callback hears the answer. */
    public static boolean checkUpdate(UpdateCallback callback) {
        SoftData.UpdateRequest request = SoftData.UpdateRequest.newBuilder()
                .setVersionName(DeviceInfo.getAppVersionName(AppContext.getContext()))
                .setChannelId(GameConfig.channelId)
                .build();
        // The flag takes the send result, so a send that fails leaves it false, and no callback
        // will come to reset it.
        AppState.isChecking = ProtoClient.send(AppUrls.updateUrl, MESSAGE_ID, request.toByteString(),
                SoftData.UpdateResponse.parser(), new RequestCallback() {
                    @Override
                    public void onSuccess(RequestResult result) {
                        // The flag is cleared before the callback runs, so the callback sees no
                        // check in progress and may start another.
                        AppState.isChecking = false;
                        // The callback is not null-checked, so a null one throws only when the
                        // answer arrives, after the flag has been cleared.
                        callback.onUpdateResult(true, result);
                    }

                    @Override
                    public void onFailure(RequestResult result) {
                        AppState.isChecking = false;
                        callback.onUpdateResult(false, result);
                    }

                    @Override
                    public void onProgress(int current, int total) {
                    }
                });
        return AppState.isChecking;
    }

    /**
     * Run this on the UpdateResponse a successful check delivered.
     */
    public static void showUpdateDialog(Context context, SoftData.UpdateResponse response) {
        // The info travels through a static field rather than the intent, so it must be set before
        // startActivity, and a later call overwrites it.
        UpdateDialogActivity.pendingUpdateInfo = response.getUpdateInfo();
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as the application context,
        // start the dialog activity.
        context.startActivity(new Intent(context, UpdateDialogActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
