/*
 * Holds a game's RecycleGameInfo and the RecycleAccountItem rows added under it, in the order they
 * are added. As an Expandable, its flag starts false, and getSubItems gives the rows that follow
 * the game when it is expanded.
 */
package com.ll.llgame.module.exchange.model;

import com.chad.library.a.a.c.Expandable;
import com.chad.library.a.a.c.BaseData;
import com.game.proto.GameProto;

import java.util.ArrayList;
import java.util.List;

/** A game row of the recycle list; expanded, its sub-accounts follow it. */
public class RecycleAccountGroup extends BaseData implements Expandable {
    public static final int TYPE = 70001;

    private GameProto.RecycleGameInfo gameInfo;
    private final List<RecycleAccountItem> subItems = new ArrayList<>();
    private boolean expanded;

    public GameProto.RecycleGameInfo getGameInfo() {
        return gameInfo;
    }

    public void setGameInfo(GameProto.RecycleGameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }

    public void addPhoneInfoItem(RecycleAccountItem item) {
        // Nothing stops the same item being added twice.
        subItems.add(item);
    }

    @Override
    public int getItemType() {
        return TYPE;
    }

    /** Whether it is expanded. */
    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public List<RecycleAccountItem> getSubItems() {
        // The live list is returned, so changes to it change the group.
        return subItems;
    }
}
