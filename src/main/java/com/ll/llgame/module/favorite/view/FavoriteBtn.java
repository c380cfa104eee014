package com.ll.llgame.module.favorite.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The favorite button: a tap turns the favorite on or off and tells the listener the new state.
 */
public class FavoriteBtn extends TextView {
    public interface FavoriteClickListener {
        void onClick(boolean isFavorite);
    }

    private boolean favorite;
    private FavoriteClickListener listener;

    public FavoriteBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("收藏");
        setOnClickListener(v -> {
            favorite = !favorite;
            setText(favorite ? "已收藏" : "收藏");
            if (listener != null) {
                listener.onClick(favorite);
            }
        });
    }

    public void setClickFavoriteBtnListener(FavoriteClickListener listener) {
        this.listener = listener;
    }
}
