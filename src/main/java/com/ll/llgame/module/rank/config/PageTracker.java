package com.ll.llgame.module.rank.config;

import com.ll.llgame.module.rank.model.TabItem;

import java.util.Arrays;
import java.util.List;

/** The leaderboard's tabs, in their order, and the page name of a tab id. */
public final class PageTracker {
    public static final PageTracker INSTANCE = new PageTracker();

    private final Config config = new Config(Arrays.asList(new TabItem(1, "热门榜"), new TabItem(2, "新游榜")));

    private PageTracker() { }

    public Config getConfig() {
        return config;
    }

    /** The title of the tab with this id, or null. */
    public String getPageName(int tabId) {
        for (TabItem item : config.getTabItems()) {
            if (item.getId() == tabId) {
                return item.getTitle();
            }
        }
        return null;
    }

    public static final class Config {
        private final List<TabItem> tabItems;

        Config(List<TabItem> tabItems) {
            this.tabItems = tabItems;
        }

        public List<TabItem> getTabItems() {
            return tabItems;
        }
    }
}
