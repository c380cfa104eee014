package com.ll.llgame.module.game_detail.widget.sort;

/** Hears the pick of a sort, by its label. */
public interface SortSelectListener {
    void onSortSelected(String key);

    void onCancel();
}
