package com.ll.llgame.module.game_detail.adapter.data;

import com.chad.library.a.a.c.BaseData;
import com.ll.llgame.module.game_detail.widget.sort.SortSelectListener;

import java.util.Map;

/** The comment list's head: its title and the sort in use, with the sorts to pick from. */
public class CommentHeaderItem extends BaseData {
    private String title;
    private String sortName;
    private Map<String, Integer> sortOptions;
    private SortSelectListener sortListener;

    @Override
    public int getItemType() {
        return 24;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSortName() {
        return sortName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    /** Not named getSortOptions: Kotlin callers filling the item in apply {} would read it for their own field. */
    public Map<String, Integer> getOptions() {
        return sortOptions;
    }

    public void setSortOptions(Map<String, Integer> sortOptions) {
        this.sortOptions = sortOptions;
    }

    public SortSelectListener getSortListener() {
        return sortListener;
    }

    public void setSortListener(SortSelectListener sortListener) {
        this.sortListener = sortListener;
    }
}
