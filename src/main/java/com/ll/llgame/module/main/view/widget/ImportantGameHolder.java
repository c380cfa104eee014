/*
 * Shows a game's app name in the row and opens the game's detail page on click, passing its name,
 * package name and id.
 */
package com.ll.llgame.module.main.view.widget;

import android.view.View;
import android.widget.TextView;

import com.chad.library.a.a.BaseViewHolder;
import com.common.data.GameInfo;
import com.ll.llgame.R;
import com.ll.llgame.init.PageJumper;
import com.ll.llgame.module.main.data.ImportantGameData;

/**
 * The recommended game row; a click opens the game.
 */
public class ImportantGameHolder extends BaseViewHolder<ImportantGameData> {
    public ImportantGameHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(ImportantGameData data) {
        super.setData(data);
        GameInfo.SoftInfo soft = data.getData();
        ((TextView) itemView.findViewById(R.id.important_game_name)).setText(soft.getBase().getAppName());
        // The lambda captures the bound game, so a later rebind replaces the listener with one for
        // the new game.
        itemView.setOnClickListener(v -> PageJumper.openGameDetail(v.getContext(), soft.getBase().getAppName(),
                soft.getBase().getPkgName(), soft.getId()));
    }
}
