package com.ll.llgame.module.common.view.widget;

import android.view.View;
import android.widget.TextView;

import com.chad.library.a.a.BaseViewHolder;
import com.data.proto.AppInfo;
import com.ll.llgame.R;
import com.ll.llgame.init.PageJumper;
import com.ll.llgame.module.main.model.GameItem;
import com.ll.llgame.view.widget.download.DownloadProgressBar;

/**
 * The shared game row: the game's name, after its rank in a ranked row, and its download button,
 * whose taps go to the item's download and button listeners; a click opens the game.
 */
public class GameListItemHolder extends BaseViewHolder<GameItem> {
    private final TextView name;
    private final DownloadProgressBar download;

    public GameListItemHolder(View itemView) {
        super(itemView);
        name = itemView.findViewById(R.id.game_name);
        download = itemView.findViewById(R.id.game_download);
    }

    @Override
    public void setData(GameItem item) {
        super.setData(item);
        AppInfo.AppBase base = item.getSoft().getBase();
        name.setText(item.getStyle() == 1 ? item.getRank() + ". " + base.getAppName() : base.getAppName());
        download.bindSoftData(item.getSoft());
        download.setOnProgressListener(state -> {
            if (item.getDownloadListener() != null) {
                item.getDownloadListener().onClick(state);
            }
            if (item.getOnButtonClickListener() != null) {
                item.getOnButtonClickListener().onClick(download);
            }
        });
        itemView.setOnClickListener(v -> {
            PageJumper.openGameDetail(mContext, base.getAppName(), base.getPkgName(), item.getSoft().getId());
            if (item.getOnItemClickListener() != null) {
                item.getOnItemClickListener().onClick(v);
            }
        });
    }
}
