/*
 * Holds a user's login flag, id, phone, nickname and token through plain getters and setters.
 */
package com.ll.llgame.model;

/**
 * The signed-in user, or a logged-out one.
 */
public class UserInfo {
    /**
     * Defaults to false and uin to 0, which is the logged-out state a new UserInfo starts in.
     */
    private boolean logined;
    private long uin;
    /**
     * The three strings start empty, not null. A setter can still store null, since none of them
     * checks its argument.
     */
    private String phoneNum = "";
    private String nickName = "";
    private String token = "";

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

    /** The bound phone number; empty when none is bound. */
    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
