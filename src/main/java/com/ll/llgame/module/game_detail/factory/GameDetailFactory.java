package com.ll.llgame.module.game_detail.factory;

import android.content.Context;

import com.common.data.GameInfo;
import com.ll.llgame.module.game_detail.adapter.model.GameDetailTab;
import com.ll.llgame.module.game_detail.widget.WidgetContract;

import java.util.List;

/**
 * 游戏详情页工厂
 */

public interface GameDetailFactory {

    /**
     * 根据游戏数据创建头部
     *
     */
    WidgetContract.ActionWidget createHeader(Context context, GameInfo.SoftInfo softInfo, GameInfo.SoftDataEx softInfoEx);

    /**
     * 根据游戏数据创建操作行为
     *
     */
    List<WidgetContract.DetailWidget> createWidgets(Context context, GameInfo.SoftInfo softInfo, GameInfo.SoftDataEx softInfoEx);

    /**
     * 根据游戏数据创建Tab
     *
     */
    List<GameDetailTab> createTabs(GameInfo.SoftInfo softInfo, GameInfo.SoftDataEx softInfoEx);
}
