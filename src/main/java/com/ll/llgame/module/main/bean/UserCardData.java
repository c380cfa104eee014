package com.ll.llgame.module.main.bean;

import com.chad.library.a.a.c.BaseData;

/** The mine tab's user card: the signed-in user's data, or the logged-out card (isLogin false). */
public class UserCardData extends BaseData {
    public boolean isLogin;
    public long userId;
    public String nickname;
    public String avatar;
    public int level;
    public int vip;
    public int vipFlag;
    public String hatPic;
    public int credit;
    public String creditUrl;

    @Override
    public int getItemType() {
        return 3003;
    }
}
