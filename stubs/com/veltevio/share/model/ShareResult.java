/*
 * Stand-in for the maker's share SDK (com.veltevio.share): a share's channel and result code
 * (2 = shared; with no share SDK here a share never completes, 0).
 */
package com.veltevio.share.model;

public final class ShareResult {
    private final int channel;
    private final int resultCode;

    public ShareResult(int channel, int resultCode) {
        this.channel = channel;
        this.resultCode = resultCode;
    }

    public int channel() {
        return channel;
    }

    public int resultCode() {
        return resultCode;
    }
}
