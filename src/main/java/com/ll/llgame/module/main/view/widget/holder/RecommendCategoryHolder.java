/*
 * Inflates one chip per category into a container and makes each chip open the category's game
 * list by id and name.
 */
package com.ll.llgame.module.main.view.widget.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.a.a.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.init.PageJumper;
import com.ll.llgame.module.main.data.RecommendCategoryData;
import com.proto.model.CategoryResponse;

/**
 * The hot categories; a click opens the category's game list.
 */
public class RecommendCategoryHolder extends BaseViewHolder<RecommendCategoryData> {
    public RecommendCategoryHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(RecommendCategoryData data) {
        super.setData(data);
        LinearLayout chips = itemView.findViewById(R.id.recommend_categories);
        // Old chips are removed first, because the holder can be rebound to a different list.
        chips.removeAllViews();
        for (CategoryResponse.Category category : data.getList()) {
            TextView chip = (TextView) LayoutInflater.from(mContext).inflate(R.layout.holder_category_chip, chips, false);
            chip.setText(category.getName());
            // Each lambda captures its own category, so the chips do not share the last loop
            // value.
            chip.setOnClickListener(v -> PageJumper.openCommonCategoryGameList(category.getId(), category.getName()));
            chips.addView(chip);
        }
    }
}
