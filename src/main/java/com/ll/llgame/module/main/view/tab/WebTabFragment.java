/*
 * Builds the web tab's URL. It uses the activity tab URL from InitManager when that is non-empty,
 * and AppUrls.serviceUrl otherwise. When the user is logged in, the URL gets login parameters:
 * uin, token, device imei and channel type.
 */
package com.ll.llgame.module.main.view.tab;

import android.text.TextUtils;

import com.ll.llgame.device.DeviceInfo;
import com.ll.llgame.config.AppUrls;
import com.ll.llgame.config.GameConfig;
import com.ll.llgame.init.InitManager;
import com.ll.llgame.init.UserInfoManager;
import com.ll.llgame.model.UserInfo;
import com.xxlib.utils.UrlUtils;

public final class WebTabFragment extends BaseMainFragment {

    @Override
    public void initData() {
        if (InitManager.sActivityTabData != null && !TextUtils
                .isEmpty(InitManager.sActivityTabData.getUrl())) {
            url = InitManager.sActivityTabData.getUrl();
        } else {
            url = AppUrls.serviceUrl;
        }

        UserInfo userInfo = UserInfoManager.getUserInfo();
        if (userInfo.isLogined()) {
            url = UrlUtils.appendLoginParams(url, "" + userInfo.getUin(),
                    userInfo.getToken(),
                    DeviceInfo.imei, GameConfig.channelType.getNumber(), "");
        }


    }
}
