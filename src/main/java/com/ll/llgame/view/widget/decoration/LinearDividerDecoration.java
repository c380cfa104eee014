/*
 * Adds dividers between the rows of a vertical RecyclerView. The Builder collects a colour and a
 * height in dp, and the constructor converts the height to pixels once. getItemOffsets reserves
 * that many pixels above every row except adapter position 0. onDraw then paints each visible
 * child's reserved gap in the colour. The Position passed to the builder is accepted but not
 * stored.
 */
package com.ll.llgame.view.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.xxlib.utils.DimenUtils;

/** Dividers of one colour and height (dp) in a vertical list; CENTER puts them between rows only. */
public final class LinearDividerDecoration extends RecyclerView.ItemDecoration {
    public enum Position { CENTER }

    private final Paint paint = new Paint();
    private final int height;

    private LinearDividerDecoration(Builder builder) {
        paint.setColor(builder.color);
        height = DimenUtils.dpToPx(builder.context, builder.height);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position 0 gets no gap, and NO_POSITION (-1) for a view being removed fails the test
        // too, so gaps appear only between rows.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = height;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) > 0) {
                // Fills the reserved gap, from top - height down to top, across the child's own
                // left-to-right span.
                canvas.drawRect(child.getLeft(), child.getTop() - height, child.getRight(), child.getTop(), paint);
            }
        }
    }

    public static final class Builder {
        private final Context context;
        /**
         * Stays 0, a fully transparent colour, unless setColor is called.
         */
        private int color;
        private float height;

        public Builder(Context context) {
            this.context = context;
        }

        /** CENTER is the only position. */
        public Builder setPosition(Position position) {
            // Ignores its argument and only returns the builder for chaining.
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setHeight(float height) {
            this.height = height;
            return this;
        }

        public LinearDividerDecoration build() {
            return new LinearDividerDecoration(this);
        }
    }
}
