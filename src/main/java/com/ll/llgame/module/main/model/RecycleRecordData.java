package com.ll.llgame.module.main.model;

import com.chad.library.a.a.c.c_2;
import com.data.proto.ExchangeLogs;

/** A recycle record row. */
public class RecycleRecordData extends c_2 {
    public static final int TYPE = 70004;

    private final ExchangeLogs.RecycleLog recycleLog;

    public RecycleRecordData(ExchangeLogs.RecycleLog recycleLog) {
        this.recycleLog = recycleLog;
    }

    public ExchangeLogs.RecycleLog getRecycleLog() {
        return recycleLog;
    }

    @Override
    public int g() {
        return TYPE;
    }
}
