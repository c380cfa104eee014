/*
 * Wraps one game of the for-sale answer as an expandable row. The constructor builds one child row
 * for each sub-account in the answer, and each child carries the game's data and required amount.
 * The expanded flag records whether those children show under the game.
 */
package com.ll.llgame.module.exchange.model;

import com.chad.library.a.a.c.Expandable;
import com.chad.library.a.a.c.BaseData;
import com.common.data.GameInfo;
import com.game.proto.AccountExchangeData;
import com.game.proto.AccountProto;

import java.util.ArrayList;
import java.util.List;

/** A game row of the for-sale list; expanded, its sub-accounts follow it. */
public class SaleAccountItem extends BaseData implements Expandable {
    public static final int TYPE = 70006;

    private final AccountExchangeData.SaleGameInfo info;
    /**
     * Filled once in the constructor, in the answer's order; getSubItems returns this same list,
     * not a copy.
     */
    private final List<SaleAccountChildItem> subItems = new ArrayList<>();
    private boolean expanded;

    public SaleAccountItem(AccountExchangeData.SaleGameInfo info) {
        this.info = info;
        for (AccountProto.GameUin uin : info.getGameUinsList()) {
            subItems.add(new SaleAccountChildItem(info.getSoftData(), uin, info.getRequiredAmount()));
        }
    }

    public GameInfo.SoftInfo getSoftData() {
        return info.getSoftData();
    }

    public int getUinCount() {
        return info.getGameUinsCount();
    }

    public float getRequiredAmount() {
        return info.getRequiredAmount();
    }

    /** The most any of its sub-accounts consumed. */
    public float getConsumedAmount() {
        // Starts at 0, so a game with no sub-accounts, or only negative amounts, reports 0. For
        // example, amounts 20 and 55 give 55.
        float most = 0;
        for (AccountProto.GameUin uin : info.getGameUinsList()) {
            most = Math.max(most, uin.getConsumeAmount());
        }
        return most;
    }

    @Override
    public int getItemType() {
        return TYPE;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public List<SaleAccountChildItem> getSubItems() {
        return subItems;
    }
}
