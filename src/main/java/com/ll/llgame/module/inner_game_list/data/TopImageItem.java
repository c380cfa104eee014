package com.ll.llgame.module.inner_game_list.data;

import com.chad.library.a.a.c.BaseData;

/** The picture at the top of an inner game list. */
public class TopImageItem extends BaseData {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public int getItemType() {
        return 40001;
    }
}
