/*
 * Stand-in for the list-adapter library (com.chad.library): how a page request answers.
 * onLoadFailed() means no data; onLoadSucceed(list) delivers the page.
 */
package com.chad.library.a.a;

import java.util.List;

@SuppressWarnings("rawtypes")
public interface OnLoadDataCompleteCallback<T> {
    void onLoadFailed();

    /** Delivers a page of T (raw, so that callers with any element view can deliver). */
    void onLoadSucceed(List data);
}
