/*
 * Carries the quick entrances shown in one QuickEntranceHolder row, tagged with view type 30001 so
 * that CategoryAdapter builds that holder for it.
 */
package com.ll.llgame.module.category.bean;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.a.a.c.BaseData;
import com.proto.model.HomeData;

import java.util.List;

public final class QuickEntranceBean extends BaseData {

    public List<HomeData.QuickEntrance> quickEntrances;

    public final List<HomeData.QuickEntrance> getQuickEntrances() {
        // Reading the list before setQuickEntrances has run throws instead of returning null, so
        // the setter must run before the bean is bound.
        if (quickEntrances == null) {
            Intrinsics.throwUninitializedPropertyAccessException("quickEntrances");
        }
        return quickEntrances;
    }

    public final void setQuickEntrances(List<HomeData.QuickEntrance> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        quickEntrances = list;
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
        // Must stay equal to the 30001 case in CategoryAdapter.
        return 30001;
    }
}
