/*
 * Shows a game's app name and opens its detail page on click with the name, package name and id.
 */
package com.ll.llgame.module.main.view.widget.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.a.a.BaseViewHolder;
import com.common.data.GameInfo;
import com.ll.llgame.init.PageJumper;
import com.ll.llgame.module.main.data.ImportantGameData;

/**
 * The featured tab's important game; a click opens the game.
 */
public class FeaturedImportantGameHolder extends BaseViewHolder<ImportantGameData> {
    public FeaturedImportantGameHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(ImportantGameData data) {
        super.setData(data);
        GameInfo.SoftInfo soft = data.getData();
        ((TextView) itemView).setText(soft.getBase().getAppName());
        itemView.setOnClickListener(v -> PageJumper.openGameDetail(v.getContext(), soft.getBase().getAppName(),
                soft.getBase().getPkgName(), soft.getId()));
    }
}
