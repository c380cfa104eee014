package com.ll.llgame.module.main.view.widget.holder;

import android.view.View;

import com.chad.library.a.a.BaseViewHolder;
import com.ll.llgame.module.main.data.EmptyData;

/**
 * The row that ends the feed; its layout holds the text.
 */
public class MainBottomTipsHolder extends BaseViewHolder<EmptyData> {
    public MainBottomTipsHolder(View itemView) {
        super(itemView);
    }
}
