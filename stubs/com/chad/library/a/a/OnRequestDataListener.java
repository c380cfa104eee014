/*
 * Stand-in for the list-adapter library (com.chad.library): asks the owner for one page (pages
 * count from 0).
 */
package com.chad.library.a.a;

public interface OnRequestDataListener<T> {
    void onRequestData(int page, int pageSize, OnLoadDataCompleteCallback<T> callback);
}
