package com.ll.llgame.module.main.data;

import com.chad.library.a.a.c.c_2;
import com.common.data.GameInfo;

/**
 * The recommended game row.
 */
public class ImportantGameData extends c_2 {
    private GameInfo.SoftInfo data;

    @Override
    public int g() {
        return 1003;
    }

    public ImportantGameData setData(GameInfo.SoftInfo data) {
        this.data = data;
        return this;
    }

    public GameInfo.SoftInfo getData() {
        return data;
    }
}
