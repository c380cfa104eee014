/*
 * Stand-in for the maker's share SDK (com.veltevio.share): what to share and who hears the result.
 */
package com.veltevio.share.model;

public final class ShareInfo {
    public final String url;
    public final String title;
    public final String icon;
    public final String content;
    public final ShareListener listener;

    private ShareInfo(String url, String title, String icon, String content, ShareListener listener) {
        this.url = url;
        this.title = title;
        this.icon = icon;
        this.content = content;
        this.listener = listener;
    }

    public static ShareInfo create(String url, String title, String icon, String content, ShareListener listener) {
        return new ShareInfo(url, title, icon, content, listener);
    }

    /** Shares to a channel; without the SDK nothing is sent and the result is 0. */
    public void share(int channel) {
        if (listener != null) {
            listener.onResult(new ShareResult(channel, 0));
        }
    }
}
