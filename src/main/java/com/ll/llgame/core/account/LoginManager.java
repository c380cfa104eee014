package com.ll.llgame.core.account;

import com.app.proto.HomeProto;
import android.content.Context;

import com.ll.llgame.init.UserInfoManager;
import com.ll.llgame.model.UserInfo;
import com.sdk.SignInService;

import java.util.ArrayList;
import java.util.List;

/**
 * Signs the user in through the sign-in service, keeps the user in UserInfoManager and tells the
 * state listeners when the state changes.
 */
public final class LoginManager {
    public static final int STATE_LOGIN = 1;
    public static final int STATE_LOGOUT = 2;

    private static final LoginManager INSTANCE = new LoginManager();

    private final List<OnLoginStateListener> listeners = new ArrayList<>();

    private LoginManager() { }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void addListener(OnLoginStateListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(OnLoginStateListener listener) {
        listeners.remove(listener);
    }

    /** Signs in; the callback (may be null) hears the result code. */
    public void login(Context context, LoginCallback callback) {
        SignInService.getInstance().signIn(context, (code, user) -> {
            if (code == 0) {
                UserInfo info = new UserInfo();
                info.setLogined(true);
                info.setUin(user.getUin());
                info.setToken(user.getToken());
                info.setNickName(user.getNickName());
                info.setPhoneNum(user.getPhoneNum());
                UserInfoManager.setUserInfo(info);
                notifyState(STATE_LOGIN);
            }
            if (callback != null) {
                callback.onLoginResult(code);
            }
        });
    }

    /** Takes the signed-in user's name from the user card. */
    public void updateUserInfo(HomeProto.UserCard card) {
        UserInfoManager.getUserInfo().setNickName(card.getName());
    }

    public void logout() {
        UserInfoManager.setUserInfo(null);
        notifyState(STATE_LOGOUT);
    }

    private void notifyState(int state) {
        for (OnLoginStateListener listener : new ArrayList<>(listeners)) {
            listener.onRefresh(state);
        }
    }
}
