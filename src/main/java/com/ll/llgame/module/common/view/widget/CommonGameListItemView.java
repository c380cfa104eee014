package com.ll.llgame.module.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ll.llgame.module.main.model.GameItem;

/** A game card: the game's name, after its rank in a ranked card. */
public class CommonGameListItemView extends TextView {
    public CommonGameListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(GameItem item) {
        String name = item.getSoft().getBase().getAppName();
        setText(item.getStyle() == 1 ? item.getRank() + ". " + name : name);
    }
}
