/*
 * Binds a section title: sets its text, shows or hides the more button, applies the section's four
 * margins and, when given, its background.
 */
package com.ll.llgame.module.main.view.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.a.a.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.main.data.SectionItem;

/**
 * A section title row.
 */
public class TitleHolder extends BaseViewHolder<SectionItem> {
    public TitleHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(SectionItem data) {
        super.setData(data);
        ((TextView) itemView.findViewById(R.id.title)).setText(data.getTitle());
        itemView.findViewById(R.id.title_more).setVisibility(data.getShowMore() ? View.VISIBLE : View.GONE);
        // The listener is set even when the more button is hidden.
        itemView.findViewById(R.id.title_more).setOnClickListener(data.getOnMoreClickListener());
        // The cast needs the parent list to give the row margin layout params.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        params.topMargin = data.getTopMargin();
        params.bottomMargin = data.getBottomMargin();
        params.leftMargin = data.getLeftMargin();
        params.rightMargin = data.getRightMargin();
        itemView.setLayoutParams(params);
        // 0 means no colour: the view keeps whatever background it has, including one applied by
        // an earlier bind.
        if (data.getBackgroundColorRes() != 0) {
            itemView.setBackgroundResource(data.getBackgroundColorRes());
        }
    }
}
