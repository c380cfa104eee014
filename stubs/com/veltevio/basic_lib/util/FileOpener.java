/*
 * Stand-in for the maker's utility library (com.veltevio.basic_lib): opens a file (an APK goes to
 * the system installer) through the uri that the caller's provider gives.
 */
package com.veltevio.basic_lib.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public final class FileOpener {
    public interface FileUriProvider {
        Uri getUri(File file);
    }

    private FileOpener() { }

    public static void open(Activity activity, File file, FileUriProvider provider) {
        String type = file.getName().endsWith(".apk") ? "application/vnd.android.package-archive" : "*/*";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(provider.getUri(file), type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }
}
