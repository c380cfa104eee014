/*
 * Holds one sub-account of a game for the for-sale list, with that game's data and the amount the
 * game requires. canSell compares the sub-account's consumption with that amount, and TYPE tags
 * the row.
 */
package com.ll.llgame.module.exchange.model;

import com.chad.library.a.a.c.BaseData;
import com.common.data.GameInfo;
import com.game.proto.AccountProto;

/** A sub-account row of the for-sale list, under its game. */
public class SaleAccountChildItem extends BaseData {
    public static final int TYPE = 70007;

    private final GameInfo.SoftInfo softData;
    private final AccountProto.GameUin gameUin;
    private final float requiredAmount;

    public SaleAccountChildItem(GameInfo.SoftInfo softData, AccountProto.GameUin gameUin, float requiredAmount) {
        this.softData = softData;
        this.gameUin = gameUin;
        this.requiredAmount = requiredAmount;
    }

    public GameInfo.SoftInfo getSoftData() {
        return softData;
    }

    public AccountProto.GameUin getGameUin() {
        return gameUin;
    }

    /** Once its consumption reaches the game's required amount. */
    public boolean canSell() {
        // The comparison is inclusive. With a required amount of 100, a consumption of exactly 100
        // can sell and 99.5 cannot.
        return gameUin.getConsumeAmount() >= requiredAmount;
    }

    @Override
    public int getItemType() {
        return TYPE;
    }
}
