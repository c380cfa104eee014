/*
 * Holds the game's introduction text for its row, under item type 32. The text is null until it is
 * set.
 */
package com.ll.llgame.module.game_detail.adapter.data;

import com.chad.library.a.a.c.BaseData;

/** The game's introduction row. */
public class IntroductionData extends BaseData {
    private String introduction;

    @Override
    public int getItemType() {
        return 32;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
