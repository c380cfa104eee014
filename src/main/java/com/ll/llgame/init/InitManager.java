package com.ll.llgame.init;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.app.proto.net.ProtoClient;
import com.ll.llgame.config.AppUrls;
import com.ll.llgame.config.StoragePaths;
import com.ll.llgame.device.DeviceInfo;
import com.ll.llgame.device.MessageParser;
import com.ll.llgame.module.common.event.CommonEvents;
import com.proto.model.ActivityData;
import com.xxlib.utils.AppContext;

import org.greenrobot.eventbus.EventBus;

/**
 * App-wide start. initApplication runs in every process; initMainProcess reads the device and
 * storage, so it runs once the user has agreed to the privacy policy (the splash calls it) or when
 * the process starts on another page.
 */
public final class InitManager {
    private static BroadcastReceiver networkReceiver;
    /** The activity the web tab shows (its page URL); null: the tab shows the service page. */
    public static ActivityData.Activity sActivityTabData;

    private InitManager() { }

    public static void initApplication(Application application) {
        AppContext.init(application);
        AppUrls.switchEnvironment(false);
        ProtoClient.setResponseParser(new MessageParser());
        ProtoClient.setHeaderProvider(DeviceInfo::buildUserInfo);
        networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                EventBus.getDefault().post(new CommonEvents.NetworkChangeEvent());
            }
        };
        application.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static void initMainProcess() {
        Context context = AppContext.getContext();
        StoragePaths.init(context);
        DeviceInfo.init(context);
    }

    public static void unregisterReceivers(Context context) {
        if (networkReceiver != null) {
            context.unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
    }
}
