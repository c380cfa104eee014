/*
 * Stand-in for the maker's request layer (com.proto.model.net): a callback bound to a UI host.
 * Once the host is gone the answer is dropped.
 */
package com.proto.model.net;

import com.common.proto.core.MvpView;

public class RequestCallbackWrapper implements RequestCallback {
    private final RequestCallback callback;
    private final MvpView host;

    public RequestCallbackWrapper(RequestCallback callback, MvpView host) {
        this.callback = callback;
        this.host = host;
    }

    private boolean hostAlive() {
        return host == null || host.isAlive();
    }

    @Override
    public void onSuccess(RequestResult result) {
        if (hostAlive()) {
            callback.onSuccess(result);
        }
    }

    @Override
    public void onFailure(RequestResult result) {
        if (hostAlive()) {
            callback.onFailure(result);
        }
    }

    @Override
    public void onProgress(int current, int total) {
        if (hostAlive()) {
            callback.onProgress(current, total);
        }
    }
}
