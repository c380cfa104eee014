/*
 * Resolves and creates the app's storage locations at start-up. init fills the static path fields
 * from three sources: the external storage root, the app's external files dir (or the internal
 * files dir when that is null) and the package name. It then moves two legacy files to their new
 * places and creates the directories and empty files. Callers must run init before reading any
 * non-final field, since until then those fields are null. Several results depend on whether
 * WRITE_EXTERNAL_STORAGE is granted when init runs.
 */
package com.ll.llgame.config;

import android.Manifest;
import android.content.Context;
import android.os.Environment;

import com.xxlib.utils.AppContext;
import com.xxlib.utils.FileUtils;
import com.xxlib.utils.log.Logger;
import com.xxlib.utils.permission.PermissionHelper;

import java.io.File;
import java.io.IOException;

public class StoragePaths {

    public static String externalAppDir; // 外部存储主目录
    public static String appDataDir;     // 应用私有数据目录
    public static String usersDir; // 各用户专用数据目录

    public static String imageDir; //图片
    public static String imageCacheDir;  // 图片缓存目录

    public static String downloadsDir; // 下载内容目录
    public static String downloadConfigDir; //下载信息配置文件目录

    public static String userInfoFile; // 玩家数据缓存文件
    public static String deviceConfigFile; // 设备信息缓存文件

    /**
     * Computed at class load rather than in init, so it depends neither on the package name nor on
     * init having run.
     */
    public static final String loginConfigFile = Environment.getExternalStorageDirectory().getPath()
            + "/liumao/login.config";

    public static String oldDeviceConfigFile;
    public static String newDeviceConfigFile;

    public static void init(Context context) {
        externalAppDir = Environment.getExternalStorageDirectory().getPath()
                + File.separator + context.getPackageName();
        // getExternalFilesDir can return null when shared storage is unavailable. The fallback
        // keeps appDataDir non-null so the concatenations below work.
        if (context.getExternalFilesDir(null) != null) {
            appDataDir = context.getExternalFilesDir(null).getPath();
        } else {
            appDataDir = context.getFilesDir().getPath();
        }
        createDir(StoragePaths.externalAppDir);
        createDir(StoragePaths.appDataDir);

        if (PermissionHelper.hasPermissions(AppContext.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            StoragePaths.imageDir = Environment.getExternalStorageDirectory().getPath()
                    + "/DCIM/Camera/";
        } else {
            StoragePaths.imageDir = StoragePaths.appDataDir + "/image/";
        }


        StoragePaths.usersDir = StoragePaths.appDataDir + "/users/";
        StoragePaths.downloadsDir = StoragePaths.appDataDir + "/downloads/";
        StoragePaths.imageCacheDir = StoragePaths.appDataDir + "/imageCache/";
        StoragePaths.userInfoFile = StoragePaths.appDataDir + "/userInfo.config";
        StoragePaths.downloadConfigDir = StoragePaths.appDataDir + "/downloadConfig/";
        StoragePaths.deviceConfigFile = StoragePaths.appDataDir + "/device/device.config";
        StoragePaths.oldDeviceConfigFile = StoragePaths.externalAppDir + "/device/device.config";
        StoragePaths.newDeviceConfigFile = Environment.getExternalStorageDirectory().getPath()
                + "/.flamingo/device/device.config";

        // Both migrations read oldDeviceConfigFile, newDeviceConfigFile and userInfoFile, so they
        // can only run after every path above is assigned.
        migrateDeviceConfig();
        migrateUserInfo(context);

        createDir(StoragePaths.imageCacheDir);
        createDir(StoragePaths.downloadsDir);
        createDir(StoragePaths.downloadConfigDir);
        createDir(StoragePaths.imageDir);
        createFile(StoragePaths.userInfoFile);
        createFile(StoragePaths.deviceConfigFile);
    }

    private static void migrateDeviceConfig() {
        if (!PermissionHelper.hasPermissions(AppContext.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Logger.log("FilePath", "sdcard is not granted!!!");
            return;
        }
        // Copy comes before delete. If copy throws, the delete is skipped and the old file stays
        // for the next start.
        if (FileUtils.exists(oldDeviceConfigFile)) {
            try {
                FileUtils.copy(oldDeviceConfigFile, newDeviceConfigFile);
                FileUtils.deleteFile(oldDeviceConfigFile);
                Logger.log("FilePath", "copy old to new success!");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private static void migrateUserInfo(Context context) {
        // When appDataDir is itself the internal files dir, the old and new userInfo.config are
        // the same path. The migration is skipped so the file is not copied onto itself and then
        // deleted.
        if (appDataDir.equals(context.getFilesDir().getPath())) {
            Logger.log("FilePath", "DATA_ROOT_PATH is FilesDir");
            return;
        }
        String oldUserInfo = context.getFilesDir().getPath() + "/userInfo.config";
        if (FileUtils.exists(oldUserInfo)) {
            try {
                FileUtils.copy(oldUserInfo, userInfoFile);
                FileUtils.deleteFile(oldUserInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Logger.log("FilePath", "old userInfo.config is not exist");
        }
    }

    /**
     * mkdirs also creates missing parents. Failures are only printed, so callers cannot tell
     * whether the directory now exists.
     */
    public static void createDir(String dir) {
        try {
            File file = new File(dir);
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the parent dir is missing, it is created together with the file. Otherwise the file is
     * created only if absent, so an existing file keeps its contents. A path with no parent throws
     * inside the try, and the error is printed and ignored.
     */
    private static void createFile(String filePath) {
        try {
            File file = new File(filePath);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            } else if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
