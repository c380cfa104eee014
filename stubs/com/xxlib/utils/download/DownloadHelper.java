/*
 * Stand-in for the maker's utility library (com.xxlib): a blocking HTTP download to a file, with
 * progress. Run it off the main thread.
 */
package com.xxlib.utils.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class DownloadHelper {
    private DownloadHelper() { }

    public static boolean download(String url, String path, DownloadCallback.ProgressListener listener) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            if (conn.getResponseCode() != 200) {
                return false;
            }
            int total = conn.getContentLength();
            File target = new File(path);
            if (target.getParentFile() != null) {
                target.getParentFile().mkdirs();
            }
            int current = 0;
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    current += n;
                    listener.onProgress(Math.max(total, current), current);
                }
            }
            if (total <= 0) {
                listener.onProgress(current, current);
            }
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
