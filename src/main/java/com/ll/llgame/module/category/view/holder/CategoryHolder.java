/*
 * Shows the categories of a CategoryListBean as a row of fixed-size text labels. The constructor
 * computes one label size from the screen width. setData clears the container and adds one
 * TextView per category, each with its own CategoryClickListener.
 */
package com.ll.llgame.module.category.view.holder;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.a.a.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.databinding.HolderCategoryItemBinding;
import com.ll.llgame.module.category.bean.CategoryListBean;
import com.proto.model.CategoryResponse;
import com.xxlib.utils.DimenUtils;

public final class CategoryHolder extends BaseViewHolder<CategoryListBean> {

    /**
     * One LayoutParams instance is passed to every addView call, so all labels share this size.
     */
    private final ViewGroup.LayoutParams layoutParams;
    private final HolderCategoryItemBinding binding;

    public CategoryHolder(View itemView) {
        super(itemView);

        int screenWidth = DimenUtils.getScreenWidth();
        int padding = mContext.getResources().getDimensionPixelSize(R.dimen.common_padding) * 2;
        int divider = DimenUtils.dpToPx(mContext, 10) * 3;
        // Four labels fit across the screen once padding on both sides and three 10 dp gaps are
        // taken off. For example, a 1080 px screen with 60 px of padding and 30 px gaps gives
        // (1080 - 60 - 90) / 4 = 232 px.
        int itemWidth = (screenWidth - padding - divider) / 4;
        int itemHeight = DimenUtils.dpToPx(mContext, 40);
        layoutParams = new ViewGroup.LayoutParams(itemWidth, itemHeight);
        binding = HolderCategoryItemBinding.bind(itemView);
    }

    @Override
    public void setData(CategoryListBean data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        super.setData(data);

        // Clearing first keeps a recycled holder from keeping the labels of the row it showed
        // before.
        binding.container.removeAllViews();

        for (CategoryResponse.Category category : data.getCategoryList()) {
            binding.container.addView(createCategoryView(category), layoutParams);
        }
    }

    private View createCategoryView(CategoryResponse.Category category) {
        TextView textView = new TextView(mContext);
        textView.setText(category.getName());
        textView.setTextColor(mContext.getResources().getColor(R.color.common_black));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setPadding(DimenUtils.dpToPx(mContext, 6), 0,
                DimenUtils.dpToPx(mContext, 6), 0);
        // Long names stay on one line and end with an ellipsis instead of growing past the fixed
        // 40 dp height.
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(R.drawable.bg_category_item);
        textView.setOnClickListener(new CategoryClickListener(category));
        return textView;
    }

}
