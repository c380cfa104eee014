package com.ll.llgame.module.search.model;

import com.chad.library.a.a.c.BaseData;

import java.util.List;

/** A row of words to tap: the hot words (500001) or the history (500002). */
public class SearchTagsItem extends BaseData {
    private List<String> tags;
    private int viewType;

    public List<String> getTags() {
        return tags;
    }

    public SearchTagsItem setTags(List<String> tags) {
        this.tags = tags;
        return this;
    }

    public SearchTagsItem setViewType(int viewType) {
        this.viewType = viewType;
        return this;
    }

    @Override
    public int getItemType() {
        return viewType;
    }
}
