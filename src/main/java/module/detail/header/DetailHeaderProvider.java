package module.detail.header;

import android.content.Context;

import com.ll.llgame.module.game_detail.widget.bottombar.BaseBottomBar;

/**
 * The detail page's bottom bar (its download action); its guide tells the user to download the
 * game the app was installed for.
 */
public class DetailHeaderProvider extends BaseBottomBar {
    public DetailHeaderProvider(Context context) {
        super(context);
    }

    @Override
    protected CharSequence getDownloadConfirmContent() {
        return "是否立即下载" + getSoftData().getBase().getAppName() + "？";
    }
}
