/*
 * Stand-in for the maker's share SDK (com.veltevio.share): the channels a share can go to.
 */
package com.veltevio.share;

public final class ShareChannels {
    public static final String[] NAMES = {"微信", "朋友圈", "QQ", "QQ空间"};

    private ShareChannels() { }

    public static String getChannelName(int channel) {
        return channel >= 0 && channel < NAMES.length ? NAMES[channel] : "";
    }
}
