/*
 * Carries the list of categories shown in one CategoryHolder row, tagged with view type 30002 so
 * that CategoryAdapter builds that holder for it.
 */
package com.ll.llgame.module.category.bean;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.a.a.c.BaseData;
import com.proto.model.CategoryResponse;

import java.util.List;

public final class CategoryListBean extends BaseData {

    public List<CategoryResponse.Category> categoryList;

    public final List<CategoryResponse.Category> getCategoryList() {
        // Reading the list before setCategoryList has run throws instead of returning null, so the
        // setter must run before the bean is bound.
        if (categoryList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("categoryList");
        }
        return categoryList;
    }

    public final void setCategoryList(List<CategoryResponse.Category> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        categoryList = list;
    }

    @Override
    public boolean d() {
        return false;
    }

    @Override
    public boolean e() {
        return false;
    }

    @Override
    public boolean f() {
        return false;
    }

    @Override
    public int getItemType() {
        // Must stay equal to the 30002 case in CategoryAdapter.
        return 30002;
    }
}
