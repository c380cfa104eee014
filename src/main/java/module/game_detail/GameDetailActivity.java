package module.game_detail;

import com.ll.llgame.module.game_detail.presenter.GameDetailPresenter;
import com.ll.llgame.module.game_detail.presenter.GameDetailPresenterImpl;
import com.ll.llgame.module.game_detail.view.activity.BaseGameDetailActivity;

public final class GameDetailActivity extends BaseGameDetailActivity {

    public static final Companion companion = new Companion();

    /**
     * @brief 创建详情页的 presenter
     */
    @Override
    protected GameDetailPresenter createPresenter() {
        // Each call builds a fresh presenter; nothing is cached here.
        return new GameDetailPresenterImpl();
    }

    /**
     * @brief
     * 伴生类
     */
    public static final class Companion {
        /**
         * Private so the static companion field holds the only instance.
         */
        private Companion() {}
    }
}
