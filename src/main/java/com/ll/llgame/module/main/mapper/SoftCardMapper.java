package com.ll.llgame.module.main.mapper;

import com.common.data.GameInfo;
import com.ll.llgame.module.main.model.GameItem;

/** Makes a game card's data of a game: a ranked card when the game has a rank. */
public class SoftCardMapper {
    public GameItem map(GameInfo.SoftInfo soft) {
        return new GameItem(soft).setStyle(soft.getRank() > 0 ? 1 : 0).setRank(soft.getRank());
    }
}
