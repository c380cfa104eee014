package com.ll.llgame.module.main.netcheck;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the main screen's tab ids to their positions in its pager. The main screen registers its
 * tabs in pager order.
 */
public final class MainTabManager {
    /** The discover feed tab. */
    public static final int TAB_DISCOVER = 1;
    /** The featured tab (BannerClicker type 39). */
    public static final int TAB_FEATURED = 2;
    /** The leaderboard tab. */
    public static final int TAB_LEADERBOARD = 3;
    /** The mine tab (BannerClicker type 8). */
    public static final int TAB_MINE = 5;
    /** The category game-list tab. */
    public static final int TAB_GAME_LIST = 6;
    /** The web tab. */
    public static final int TAB_WEB = 7;

    /** The tab the main screen opens on. */
    public static final int DEFAULT_TAB = TAB_DISCOVER;

    private static final MainTabManager INSTANCE = new MainTabManager();

    private final List<Integer> tabIds = new ArrayList<>();

    private MainTabManager() { }

    public static MainTabManager getInstance() {
        return INSTANCE;
    }

    public void setTabs(List<Integer> ids) {
        tabIds.clear();
        tabIds.addAll(ids);
    }

    /** The pager position of a tab id; an id with no tab gives the default tab's position. */
    public int getTabPosition(int tabId) {
        int position = tabIds.indexOf(tabId);
        if (position < 0 && tabId != DEFAULT_TAB) {
            return getTabPosition(DEFAULT_TAB);
        }
        return Math.max(position, 0);
    }
}
