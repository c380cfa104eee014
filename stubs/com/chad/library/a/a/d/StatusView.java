/*
 * Stand-in for the list-adapter library (com.chad.library): a status view that the adapter drives
 * (OverlayStatusView over the list, RowStatusView inside it).
 */
package com.chad.library.a.a.d;

import android.view.View;

import com.chad.library.a.a.BaseQuickAdapter;

public interface StatusView {
    int STATE_LOADING = 1;
    int STATE_EMPTY = 2;
    int STATE_ERROR = 3;
    int STATE_CONTENT = 4;

    void bind(BaseQuickAdapter<?, ?> adapter);

    void showState(int state);

    /** The view to show as the list's only row while not STATE_CONTENT, or null. */
    View rowView();
}
