package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ll.llgame.R;

/** The mine tab's top bar; its background shows as the list scrolls up. */
public class MineTopBar extends FrameLayout {
    public MineTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the user's view shows in the bar. */
    public boolean isUserViewShown() {
        return findViewById(R.id.mine_top_bar_user).getVisibility() == View.VISIBLE;
    }

    /** 0 transparent, 1 (or more) opaque. */
    public void setBackgroundAlpha(float alpha) {
        if (getBackground() != null) {
            getBackground().mutate().setAlpha((int) (Math.min(alpha, 1f) * 255));
        }
    }
}
