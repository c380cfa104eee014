/*
 * Holds the categories of the hot-category row, view type 1005; the list is kept as passed, is
 * null until setList, and setList returns this for chaining.
 */
package com.ll.llgame.module.main.data;

import com.chad.library.a.a.c.BaseData;
import com.proto.model.CategoryResponse;

import java.util.List;

/**
 * The hot-category row.
 */
public class RecommendCategoryData extends BaseData {
    private List<CategoryResponse.Category> list;

    @Override
    public int getItemType() {
        return 1005;
    }

    public RecommendCategoryData setList(List<CategoryResponse.Category> list) {
        this.list = list;
        return this;
    }

    public List<CategoryResponse.Category> getList() {
        return list;
    }
}
