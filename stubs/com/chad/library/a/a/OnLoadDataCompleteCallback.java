/*
 * Stand-in for the list-adapter library (com.chad.library): how a page request answers. a() means
 * no data (failed); a(list) delivers the page.
 */
package com.chad.library.a.a;

import java.util.List;

@SuppressWarnings("rawtypes")
public interface OnLoadDataCompleteCallback<T> {
    void a();

    /** Delivers a page of T (raw, so that callers with any element view can deliver). */
    void a(List data);
}
