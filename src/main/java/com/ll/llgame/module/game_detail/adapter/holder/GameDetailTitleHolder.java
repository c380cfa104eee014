/*
 * Binds a section title row: its vertical padding and title text, and up to two optional buttons
 * on the right. Each button is shown or hidden per bind through bindSub.
 */
package com.ll.llgame.module.game_detail.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.a.a.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.game_detail.adapter.data.TitleData;

/** A section title with up to two buttons on its right. */
public final class GameDetailTitleHolder extends BaseViewHolder<TitleData> {
    public GameDetailTitleHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(TitleData data) {
        super.setData(data);
        // Only the top and bottom padding come from the data, while the left and right keep the
        // view's current values.
        itemView.setPadding(itemView.getPaddingLeft(), data.getPaddingTop(), itemView.getPaddingRight(), data.getPaddingBottom());
        ((TextView) itemView.findViewById(R.id.game_detail_title)).setText(data.getTitle());
        bindSub((TextView) itemView.findViewById(R.id.game_detail_title_sub1), data.getFirstSub());
        bindSub((TextView) itemView.findViewById(R.id.game_detail_title_sub2), data.getSecondSub());
    }

    /**
     * A null sub hides its button. Otherwise the button is shown with the sub's text and click
     * listener. Visibility is set again on every bind, so a reused row does not keep a button from
     * an earlier item.
     */
    private static void bindSub(TextView view, TitleData.SubButton sub) {
        view.setVisibility(sub == null ? View.GONE : View.VISIBLE);
        if (sub != null) {
            view.setText(sub.getText());
            view.setOnClickListener(sub.getOnClickListener());
        }
    }
}
