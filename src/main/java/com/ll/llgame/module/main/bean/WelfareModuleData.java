package com.ll.llgame.module.main.bean;

import com.chad.library.a.a.c.BaseData;
import com.ll.llgame.module.main.data.AdItemData;

import java.util.ArrayList;

/** The mine tab's platform welfare entries, in one row group. */
public class WelfareModuleData extends BaseData {
    public ArrayList<AdItemData> items = new ArrayList<>();

    @Override
    public int getItemType() {
        return 3011;
    }
}
