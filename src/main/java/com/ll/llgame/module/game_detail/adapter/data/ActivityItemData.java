package com.ll.llgame.module.game_detail.adapter.data;

import com.chad.library.a.a.c.BaseData;
import com.proto.model.ActivityData;

/** An activity or notice row of a game. */
public class ActivityItemData extends BaseData {
    private final ActivityData.Activity data;
    /** Set for the rows of the activities list page. */
    public boolean isListPage;

    public ActivityItemData(ActivityData.Activity data) {
        this.data = data;
    }

    @Override
    public int getItemType() {
        return 21;
    }

    public ActivityData.Activity getData() {
        return data;
    }
}
