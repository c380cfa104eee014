/*
 * Binds a module: its title, subtitle and title click come from the module's title data, then its
 * games are inflated into one container. Large banner games come first, then the normal games,
 * each through addGame. addGame fills the name, the row click and a download progress bar bound to
 * the game with its progress listener.
 */
package com.ll.llgame.module.main.view.widget.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.a.a.BaseViewHolder;
import com.common.data.GameInfo;
import com.ll.llgame.R;
import com.ll.llgame.module.main.data.BannerGameData;
import com.ll.llgame.module.main.data.RecommendModuleData;
import com.ll.llgame.module.main.data.RecommendModuleNormalGameData;
import com.ll.llgame.view.widget.download.DownloadProgressBar;

/**
 * A game module: its title (a click opens the module's page), its large games, then its games in
 * rows. Each game has a download button.
 */
public class RecommendModuleHolder extends BaseViewHolder<RecommendModuleData> {
    public RecommendModuleHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(RecommendModuleData data) {
        super.setData(data);
        TextView title = itemView.findViewById(R.id.module_title);
        title.setText(data.getTitle().getName());
        title.setOnClickListener(data.getTitle().getClickListener());
        ((TextView) itemView.findViewById(R.id.module_subtitle)).setText(data.getTitle().getSubtitle());
        LinearLayout games = itemView.findViewById(R.id.module_games);
        // Clears the games of an earlier bind; without this a reused holder would show both
        // modules' games.
        games.removeAllViews();
        // Order matters: banner games are added before normal ones, so two banners and three games
        // give rows 1-2 large and rows 3-5 normal.
        for (BannerGameData game : data.getBannerList()) {
            addGame(games, R.layout.holder_module_banner_game, game.getSoft(), game.getClickListener(),
                    game.getProgressListener());
        }
        for (RecommendModuleNormalGameData game : data.getNormalList()) {
            addGame(games, R.layout.holder_module_game, game.getSoft(), game.getClickListener(),
                    game.getProgressListener());
        }
    }

    /**
     * The layout chosen decides the row's look, but both layouts must contain module_game_name and
     * module_game_download views.
     */
    private void addGame(LinearLayout games, int layout, GameInfo.SoftInfo soft, View.OnClickListener click,
                         DownloadProgressBar.DownloadProgressListener progress) {
        View row = LayoutInflater.from(mContext).inflate(layout, games, false);
        ((TextView) row.findViewById(R.id.module_game_name)).setText(soft.getBase().getAppName());
        row.setOnClickListener(click);
        DownloadProgressBar download = row.findViewById(R.id.module_game_download);
        download.bindSoftData(soft);
        download.setOnProgressListener(progress);
        games.addView(row);
    }
}
