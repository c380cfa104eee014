/*
 * Stand-in for the maker's share SDK (com.veltevio.share): hears how a share ended.
 */
package com.veltevio.share.model;

public interface ShareListener {
    void onResult(ShareResult result);
}
