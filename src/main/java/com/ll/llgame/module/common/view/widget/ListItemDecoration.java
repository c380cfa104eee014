package com.ll.llgame.module.common.view.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.xxlib.utils.DimenUtils;

/**
 * The gap between the rows of a list: 1 dp under each row but the last.
 */
public class ListItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.bottom = DimenUtils.dpToPx(view.getContext(), 1);
        }
    }
}
