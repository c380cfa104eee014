package com.ll.llgame.module.leaderboard.bean;

import com.chad.library.a.a.c.BaseData;
import com.common.data.GameInfo;

/** A row of a leaderboard tab's ranking: the game and the tab it ranks in. */
public class LeaderboardData extends BaseData {
    private final GameInfo.SoftInfo softData;
    private final int tabId;

    public LeaderboardData(GameInfo.SoftInfo softData, int tabId) {
        this.softData = softData;
        this.tabId = tabId;
    }

    public GameInfo.SoftInfo getSoftData() {
        return softData;
    }

    /** The game's introduction. */
    public String getDescription() {
        return softData.getIntro();
    }

    @Override
    public int getItemType() {
        return 20002;
    }

    /** The leaderboard tab's id. */
    public int getTabId() {
        return tabId;
    }
}
