/*
 * Describes one sub-account row through setters that each return this: its GameUin, recycle ratio,
 * icon, and its game's name and package. Its type 70002 sets it apart from its game row's 70001.
 */
package com.ll.llgame.module.exchange.model;

import com.chad.library.a.a.c.BaseData;
import com.data.proto.ImageData;
import com.game.proto.AccountProto;

/** A sub-account row of the recycle list, under its game. */
public class RecycleAccountItem extends BaseData {
    public static final int TYPE = 70002;

    private AccountProto.GameUin accountGameUin;
    private float recycleRatio;
    private ImageData.Thumbnail icon;
    private String appName;
    private String pkgName;

    public AccountProto.GameUin getAccountGameUin() {
        return accountGameUin;
    }

    /**
     * Returning this lets calls chain, as in new
     * RecycleAccountItem().setAccountGameUin(uin).setAppName(name); fields never set stay null,
     * and the ratio stays 0.
     */
    public RecycleAccountItem setAccountGameUin(AccountProto.GameUin accountGameUin) {
        this.accountGameUin = accountGameUin;
        return this;
    }

    public RecycleAccountItem setRecycleRatio(float recycleRatio) {
        this.recycleRatio = recycleRatio;
        return this;
    }

    public RecycleAccountItem setIcon(ImageData.Thumbnail icon) {
        this.icon = icon;
        return this;
    }

    public String getAppName() {
        return appName;
    }

    public RecycleAccountItem setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public String getPkgName() {
        return pkgName;
    }

    public RecycleAccountItem setPkgName(String pkgName) {
        this.pkgName = pkgName;
        return this;
    }

    @Override
    public int getItemType() {
        return TYPE;
    }
}
