/*
 * Builds the welfare list in code: the row view is a LinearLayout, and each AdItemData becomes a
 * plain TextView with the banner title, the item's paddings and its click listener.
 */
package com.ll.llgame.module.main.view.widget.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.a.a.BaseViewHolder;
import com.ll.llgame.module.main.bean.WelfareModuleData;
import com.ll.llgame.module.main.data.AdItemData;

/** The platform welfare entries, one row each; a tap goes where the entry leads. */
public class PlatformWelfareHolder extends BaseViewHolder<WelfareModuleData> {
    public PlatformWelfareHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(WelfareModuleData data) {
        super.setData(data);
        LinearLayout list = (LinearLayout) itemView;
        // Clears the rows of an earlier bind so a reused view does not collect duplicates.
        list.removeAllViews();
        for (AdItemData item : data.items) {
            TextView row = new TextView(mContext);
            row.setText(item.getBanner().getTitle());
            // The item's margin is used as the bottom padding, spacing the rows apart.
            row.setPadding(item.getPaddingLeft(), item.getPaddingTop(), item.getPaddingRight(), item.getMargin());
            row.setOnClickListener(item.getClickListener());
            list.addView(row);
        }
    }
}
