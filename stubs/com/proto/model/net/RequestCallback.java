/*
 * Stand-in for the maker's request layer (com.proto.model.net): what a request's caller hears.
 * Every answer comes on the main thread.
 */
package com.proto.model.net;

public interface RequestCallback {
    void onSuccess(RequestResult result);

    void onFailure(RequestResult result);

    void onProgress(int current, int total);
}
