/*
 * Stand-in for the maker's utility library (com.xxlib): download progress callbacks.
 */
package com.xxlib.utils.download;

public final class DownloadCallback {
    private DownloadCallback() { }

    public interface ProgressListener {
        void onProgress(int total, int current, Object... args);
    }
}
