/*
 * Keeps the current user in one static field, read by the getters and replaced by setUserInfo.
 */
package com.ll.llgame.init;

import com.ll.llgame.model.UserInfo;

/**
 * Holds the current user; logged out until a login sets one.
 */
public final class UserInfoManager {
    private static UserInfo userInfo = new UserInfo();

    private UserInfoManager() { }

    public static UserInfo getUserInfo() {
        return userInfo;
    }

    public static long getUserId() {
        return userInfo.getUin();
    }

    public static void setUserInfo(UserInfo info) {
        // Null becomes a fresh logged-out UserInfo, so userInfo is never null and getUserId and
        // getNickName cannot throw here.
        userInfo = info == null ? new UserInfo() : info;
    }

    public static String getNickName() {
        return userInfo.getNickName();
    }
}
