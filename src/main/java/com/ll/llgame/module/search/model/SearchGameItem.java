/*
 * A suggestion row holding one game's info; its fixed item type 500005 makes SearchAdapter build a
 * SearchWordsHolder, which shows the game's name and opens its page on tap.
 */
package com.ll.llgame.module.search.model;

import com.chad.library.a.a.c.BaseData;
import com.common.data.GameInfo;

/** A game suggested for the typed text. */
public class SearchGameItem extends BaseData {
    private GameInfo.SoftInfo gameInfo;

    public GameInfo.SoftInfo getGameInfo() {
        return gameInfo;
    }

    public void setGameInfo(GameInfo.SoftInfo gameInfo) {
        this.gameInfo = gameInfo;
    }

    @Override
    public int getItemType() {
        return 500005;
    }
}
