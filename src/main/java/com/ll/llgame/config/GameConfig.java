package com.ll.llgame.config;

import com.app.proto.CommonProto;

/**
 * channelId is only a default. DeviceInfo.init overwrites it when the stored value parses.
 */
public class GameConfig {

    public static String payUrl;

    public static String loginUrl;

    /** The package of the game named in the apk's tail, if any. */
    public static String apkTailPkgName;

    public final static CommonProto.ProductId channelType = CommonProto.ProductId.PI_LiuMaoChangWan;

    /**
     * 渠道Id
     */
    public static int channelId = 244911;

    /**
     * These match index 0 of the lists in AppWhitelist.
     */
    public static String wxAppId = "WX_APP_ID_1";//微信AppId
    public static String qqAppId = "QQ_APP_ID";//QQAppId
    public static String qqGameAppId = "QQ_CONNECT_APP_ID_1";//QQ互联AppId


    /**
     * 一级分类
     */
    public final static int categoryIds[] = {1,2,3,4,5};
    public final static int feedIds[] = {1,2,10,11};
    public final static int mainTypeIds[] = {1,2,3,4};
}
