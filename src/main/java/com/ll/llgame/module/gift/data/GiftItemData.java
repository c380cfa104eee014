/*
 * A list row model holding one gift plus the owning game's package name, app name and id, and
 * reporting a fixed item type.
 */
package com.ll.llgame.module.gift.data;

import com.chad.library.a.a.c.BaseData;
import com.proto.model.GameGiftData;

/** A gift row of a game. */
public class GiftItemData extends BaseData {
    private GameGiftData.GiftInfo giftInfo;
    private String pkgName;
    private String appName;
    private long gameId;

    @Override
    public int getItemType() {
        // The same fixed type is returned for every gift row; it must not clash with other row
        // types in the same adapter.
        return 5003;
    }

    public GameGiftData.GiftInfo getGiftInfo() {
        return giftInfo;
    }

    public void setGiftInfo(GameGiftData.GiftInfo giftInfo) {
        this.giftInfo = giftInfo;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }
}
