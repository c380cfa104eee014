package com.ll.llgame.module.rank.model;

import androidx.fragment.app.Fragment;

import com.ll.llgame.module.leaderboard.view.LeaderboardListFragment;

/** A leaderboard tab: its id, its title and the page of its ranking. */
public class TabItem {
    private final int id;
    private final String title;

    public TabItem(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /** A new page of this tab's ranking. */
    public Fragment getFragment() {
        return LeaderboardListFragment.newInstance(id);
    }
}
