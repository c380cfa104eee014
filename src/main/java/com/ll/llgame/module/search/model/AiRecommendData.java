/*
 * A list item of type 500003 holding the recommended games; setGames replaces the held list, and
 * the list starts empty rather than null.
 */
package com.ll.llgame.module.search.model;

import com.chad.library.a.a.c.BaseData;
import com.common.data.GameInfo;

import java.util.ArrayList;

/** The row of games recommended on the search page. */
public class AiRecommendData extends BaseData {
    private ArrayList<GameInfo.SoftInfo> games = new ArrayList<>();

    public ArrayList<GameInfo.SoftInfo> getGames() {
        return games;
    }

    public void setGames(ArrayList<GameInfo.SoftInfo> games) {
        this.games = games;
    }

    @Override
    public int getItemType() {
        return 500003;
    }
}
