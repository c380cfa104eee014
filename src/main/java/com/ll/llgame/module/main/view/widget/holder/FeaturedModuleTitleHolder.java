/*
 * Sets the module's title as the text of the row view, which is itself the TextView; the row
 * handles no clicks of its own.
 */
package com.ll.llgame.module.main.view.widget.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.a.a.BaseViewHolder;
import com.ll.llgame.module.main.data.FeaturedModuleTitleData;

/**
 * The title row of the featured tab's module.
 */
public class FeaturedModuleTitleHolder extends BaseViewHolder<FeaturedModuleTitleData> {
    public FeaturedModuleTitleHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(FeaturedModuleTitleData data) {
        super.setData(data);
        ((TextView) itemView).setText(data.getTitle());
    }
}
