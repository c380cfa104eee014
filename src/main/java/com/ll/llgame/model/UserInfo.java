package com.ll.llgame.model;

/**
 * The signed-in user, or a logged-out one.
 */
public class UserInfo {
    private boolean logined;
    private long uin;

    public boolean isLogined() {
        return logined;
    }

    public void setLogined(boolean logined) {
        this.logined = logined;
    }

    public long getUin() {
        return uin;
    }

    public void setUin(long uin) {
        this.uin = uin;
    }
}
