/*
 * Holder that pairs one game's SoftInfo with the click listener that GuessYouLikeHolder attaches
 * to that game's tile; both fields are public and can also be reached through their getters and
 * setters.
 */
package com.ll.llgame.module.guessyoulike.model;

import android.view.View;

import com.common.data.GameInfo;

public final class GuessYouLikeItem {

    public GameInfo.SoftInfo itemData;

    public final GameInfo.SoftInfo getItemData() {
        GameInfo.SoftInfo softInfo = this.itemData;
        return softInfo;
    }

    public final void setItemData(GameInfo.SoftInfo itemData){
        this.itemData = itemData;
    }

    public View.OnClickListener itemListener;

    public final void setItemListener(View.OnClickListener listener){
        itemListener = listener;
    }

    public final View.OnClickListener getItemListener(){
        View.OnClickListener listener = this.itemListener;
        return listener;
    }
}
