package com.ll.llgame.module.main.view.widget.holder;

import android.view.View;

import com.chad.library.a.a.d_2;
import com.ll.llgame.module.main.data.EmptyData;

/**
 * The row that ends the feed; its layout holds the text.
 */
public class MainBottomTipsHolder extends d_2<EmptyData> {
    public MainBottomTipsHolder(View itemView) {
        super(itemView);
    }
}
