package com.ll.llgame.module.game_recycle.contract;

import com.common.proto.core.MvpView;

public interface GameRecycleContract {
    /** The recycle page: the host its requests are bound to. */
    interface RecycleView {
        MvpView getMvpView();
    }
}
