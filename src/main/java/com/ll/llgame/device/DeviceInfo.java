/*
 * Gathers device and client details into static fields and packs them into the protobuf
 * HeadUserInfo header. init must run first. It reads imei, token and channel id from a
 * DeviceConfig built on the device config paths that StoragePaths.init assigns. It then probes SIM
 * operator, network type and version name, each in its own try, so one failure leaves the others
 * set. buildUserInfo combines these fields with build constants and the current user's uin on
 * every call.
 */
package com.ll.llgame.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.app.proto.CommonProto;
import com.ll.llgame.config.GameConfig;
import com.ll.llgame.config.StoragePaths;
import com.ll.llgame.init.UserInfoManager;
import com.xxlib.utils.AppContext;
import com.xxlib.utils.DeviceConfig;
import com.xxlib.utils.log.Logger;

public class DeviceInfo {
    public static String imei = "";

    /**
     * 客户端版本
     */
    public static String appVersion = "";

    /**
     * SIM卡运营商
     */
    private static int simOperator;

    /**
     * 网络类型
     */
    private static int networkType;

    private static String oaid = "";

    private static String token = "";


    public static void init(Context context) {
        DeviceConfig news = new DeviceConfig(StoragePaths.newDeviceConfigFile, StoragePaths.deviceConfigFile, String.valueOf(GameConfig.channelId));
        imei = news.getImei();
        token = news.getToken();
        oaid = com.veltevio.msa_device_lib.MsaDeviceManager.getInstance().getOaid();
        try {
            // Replaces the current channel id with the one DeviceConfig returns. If that value is
            // null or not a number, the exception is printed and the previous value, initially
            // 244911, stays.
            GameConfig.channelId = Integer.valueOf(news.getChannelId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i("GetUserInfo", "HeadUserInfo mChannelId " + GameConfig.channelId);
        Log.i("GetUserInfo", "HeadUserInfo mIMEI " + imei);
        Log.i("GetUserInfo", "HeadUserInfo mOAID " + oaid);
        try {
            simOperator = DeviceInfo.getSimOperatorCode(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            networkType = DeviceInfo.getNetworkType(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            appVersion = DeviceInfo.getAppVersionName(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Turns a null or empty oaid into "", because buildUserInfo passes this field to a
        // protobuf setter, and those setters reject null.
        if (TextUtils.isEmpty(oaid)) {
            oaid = "";
        }
    }

    public static CommonProto.HeadUserInfo buildUserInfo() {
        Logger.log("GetUserInfo", imei + "\n" + appVersion + "\n" + simOperator + "\n"
                + networkType + "\n" + "\n" + "oaid:" + oaid);

        // Stays "" when UserInfoManager has no user info. Otherwise it holds the uin converted to
        // text.
        String uin = "";
        if (UserInfoManager.getUserInfo() == null) {
            uin = "";
        } else {
            uin = "" + UserInfoManager.getUserInfo().getUin();
        }

        // networkType is only ever 0, 1 or 2 as set by getNetworkType, and it is mapped to the
        // enum with forNumber. imei fills both the imei and the device-id fields.
        CommonProto.HeadUserInfo.Builder builder = CommonProto.HeadUserInfo.newBuilder()
                .setImei(imei)
                .setProductId(GameConfig.channelType)
                .setAppVersion(appVersion)
                .setOsVersion(Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE)
                .setPlatformType(CommonProto.PlatformType.PT_Android)
                .setSimOperator(simOperator)
                .setNetworkType(CommonProto.NetworkType.forNumber(networkType))
                .setChannelId(GameConfig.channelId)
                .setShowWatermark(false)
                .setSubPlatformType(CommonProto.SubPlatformType.SPT_Android_General)
                .setUin(uin)
                .setSdkVersion(Build.VERSION.SDK_INT)
                .setModel(Build.MODEL == null ? "" : Build.MODEL)
                .setDeviceId(imei)
                .setOaid(oaid)
                .setToken(token);

        builder.setExtraInfo(com.sdk.ExtraInfoProvider.getInstance().getExtraInfo());

        return builder.build();
    }

    public static String getAppVersionName(Context context) {
        // Stays "" when the package lookup throws NameNotFoundException.
        String mVersion = "";
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(AppContext.getContext().getPackageName(), 1);
            mVersion = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return mVersion;
    }

    public static int getSimOperatorCode(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // An operator string such as "12345" becomes 12345. An empty string gives 0, and a
            // non-numeric string is caught below and also gives 0.
            if (manager.getSimOperator() == null || manager.getSimOperator().equals("")) {
                return 0;
            } else {
                return Integer.valueOf(manager.getSimOperator());
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static int getNetworkType(Context context) {
        // 0 means no active network or a type other than Wi-Fi or mobile. Wi-Fi sets 2 and mobile
        // sets 1.
        int netType = 0;
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr != null) {
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            if (networkInfo != null) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    netType = 2;
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    netType = 1;
                }
            }
        }
        return netType;
    }
}
