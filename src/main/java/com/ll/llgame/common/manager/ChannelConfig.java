package com.ll.llgame.common.manager;

/**
 * What the install channel allows: whether games may be downloaded, and its QQ group.
 */
public class ChannelConfig {
    public static boolean isDownloadForbidden;
    public static final ChannelConfig sInstance = new ChannelConfig();

    private final String qqGroupNumber = "";

    public String getQqGroupNumber() {
        return qqGroupNumber;
    }
}
