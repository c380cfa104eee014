/*
 * A suggestion row holding one keyword; item type 500006 puts it in a SearchWordsHolder, where
 * tapping the word searches it.
 */
package com.ll.llgame.module.search.model;

import com.chad.library.a.a.c.BaseData;

/** A keyword suggested for the typed text. */
public class SearchKeywordItem extends BaseData {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int getItemType() {
        return 500006;
    }
}
