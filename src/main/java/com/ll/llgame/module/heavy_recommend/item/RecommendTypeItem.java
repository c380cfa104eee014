/*
 * A recommend item whose item type is always 3.
 */
package com.ll.llgame.module.heavy_recommend.item;

public class RecommendTypeItem extends BaseRecommendItem {
    @Override
    public int getItemType() {
        return 3;
    }
}
