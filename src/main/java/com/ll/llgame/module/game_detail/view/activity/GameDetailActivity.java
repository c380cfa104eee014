/*
 * Supplies the game detail screen's presenter and view factory to the base activity through its
 * overridden creation hooks.
 */
package com.ll.llgame.module.game_detail.view.activity;

import com.ll.llgame.module.game_detail.factory.DefaultGameDetailFactory;
import com.ll.llgame.module.game_detail.factory.GameDetailFactory;
import com.ll.llgame.module.game_detail.presenter.GameDetailPresenter;

public final class GameDetailActivity extends BaseGameDetailActivity {

    public static final Companion companion = new Companion();

    /**
     * @brief 创建详情页的 presenter
     */
    @Override
    protected GameDetailPresenter createPresenter() {
        // Passes this activity into the presenter.
        return new GameDetailPresenter(this);
    }

    @Override
    protected GameDetailFactory createViewFactory() {
        return new DefaultGameDetailFactory();
    }

    /**
     * @brief
     * 伴生类
     */
    public static final class Companion {
        /**
         * The private constructor leaves creation to the enclosing class, as the static field
         * does.
         */
        private Companion() {}
    }
}
