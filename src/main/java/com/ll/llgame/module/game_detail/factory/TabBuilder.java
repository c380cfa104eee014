/*
 * Creates one GameDetailTab per call from an integer tab type. Types 1 to 6 each pick a fragment
 * class and title for a TabIndicator entry and set the tab's count, taken from SoftInfo or, for
 * news and community, from SoftDataEx with 0 as fallback. The chosen fragment then receives both
 * data objects serialized as byte arrays in its argument Bundle. One shared instance is exposed
 * and the constructor is private.
 */
package com.ll.llgame.module.game_detail.factory;

import android.os.Bundle;

import com.common.data.GameInfo;
import com.veltevio.basic_lib.widget.viewpager.TabIndicator;
import com.ll.llgame.module.game_detail.adapter.model.GameDetailTab;
import com.ll.llgame.module.game_detail.view.fragment.CommentTabFragment;
import com.ll.llgame.module.game_detail.view.fragment.CommunityTabFragment;
import com.ll.llgame.module.game_detail.view.fragment.DetailInfoTabFragment;
import com.ll.llgame.module.game_detail.view.fragment.DetailTabFragment;
import com.ll.llgame.module.game_detail.view.fragment.ExchangeTabFragment;
import com.ll.llgame.module.game_detail.view.fragment.GiftTabFragment;
import com.ll.llgame.module.game_detail.view.fragment.NewsTabFragment;

/**
 * Tab创建器
 */

public final class TabBuilder {

    /**
     * createTab reads and writes no fields, so this single instance serves every caller.
     */
    public static final TabBuilder instance = new TabBuilder();

    private TabBuilder() {
    }

    public final GameDetailTab createTab(int tabType, GameInfo.SoftInfo softData, GameInfo.SoftDataEx softDataEx) {

        GameDetailTab tab = new GameDetailTab();

        // Stays null for an unknown tab type; the returned tab then has no entry, no count set and
        // no arguments built.
        DetailTabFragment tabFragment = null;

        switch (tabType) {

            case 6: {
                tabFragment = new DetailInfoTabFragment();
                tab.addTab(new TabIndicator.TabEntry(tabType, "详情", tabFragment));

                break;
            }
            case 1: {

                tabFragment = new CommentTabFragment();
                tab.addTab(new TabIndicator.TabEntry(tabType, "点评", tabFragment));

                // Comment, gift and exchange counts are read from softData without null checks.
                tab.setCount(softData.getCommentInfo().getCount());
                break;
            }
            case 5: {


                tabFragment = new NewsTabFragment();
                tab.addTab(new TabIndicator.TabEntry(tabType, "资讯", tabFragment));

                // Falls back to 0 when softDataEx or its news info is null; for example a null
                // softDataEx yields a news count of 0.
                int newsCount = 0;
                if (null != softDataEx) {
                    if (null != softDataEx.getNewsInfo()) {
                        newsCount = softDataEx.getNewsInfo().getCount();
                    }
                }

                tab.setCount(newsCount);
                break;
            }
            case 2: {


                tabFragment = new GiftTabFragment();
                tab.addTab(new TabIndicator.TabEntry(tabType, "礼包", tabFragment));

                tab.setCount(softData.getGiftInfo().getCount());

                break;
            }
            case 3: {


                tabFragment = new ExchangeTabFragment();
                tab.addTab(new TabIndicator.TabEntry(tabType, "交易", tabFragment));

                tab.setCount(softData.getExchangeInfo().getCount());
                break;
            }
            case 4: {

                tabFragment = new CommunityTabFragment();
                tab.addTab(new TabIndicator.TabEntry(tabType, "社区", tabFragment));

                // Same null fallback as the news count, applied to community info.
                int communityCount = 0;
                if (null != softDataEx) {
                    if (null != softDataEx.getCommunityInfo()) {
                        communityCount = softDataEx.getCommunityInfo().getCount();
                    }
                }

                tab.setCount(communityCount);
                break;
            }
        }



        // Only a known type reaches this block.
        if (null != tabFragment) {

            Bundle tabBundle = new Bundle();
            // softData is serialized unconditionally, so it must be non-null for any known type.
            tabBundle.putByteArray("KEY_OF_GAME_SUB_SOFT_DATA", softData.toByteArray());
            // A null softDataEx is stored as a null array under its key rather than omitted.
            tabBundle.putByteArray("KEY_OF_GAME_SUB_SOFT_DATA_EX", null == softDataEx ? null : softDataEx.toByteArray());
            tabFragment.setArguments(tabBundle);
        }

        return tab;
    }

}
