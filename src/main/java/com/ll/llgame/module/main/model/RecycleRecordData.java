/*
 * Wraps one recycle log as a list row. Its view type is the public constant TYPE, which other code
 * can use by name to register the row's layout.
 */
package com.ll.llgame.module.main.model;

import com.chad.library.a.a.c.BaseData;
import com.data.proto.ExchangeLogs;

/** A recycle record row. */
public class RecycleRecordData extends BaseData {
    public static final int TYPE = 70004;

    private final ExchangeLogs.RecycleLog recycleLog;

    public RecycleRecordData(ExchangeLogs.RecycleLog recycleLog) {
        this.recycleLog = recycleLog;
    }

    public ExchangeLogs.RecycleLog getRecycleLog() {
        return recycleLog;
    }

    @Override
    public int getItemType() {
        return TYPE;
    }
}
