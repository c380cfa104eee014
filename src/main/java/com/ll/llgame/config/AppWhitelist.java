/*
 * Holds per-package id configuration. packageChannelMap turns an application package name into an
 * index from 0 to 2, and that index picks one entry from each of the three parallel three-element
 * id lists. A nested Companion exposes the lists through instance getters, and the static getters
 * below forward to its single instance.
 */
package com.ll.llgame.config;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.List;
import java.util.Map;

/**
 * 按包名配置对应的 QQ/WX AppId
 */
public final class AppWhitelist {

    /**
     * Created during static initialization before the data fields below are assigned. That is
     * harmless because its getters read the fields only when they are called.
     */
    public static final Companion companion = new Companion(null);

    public static final class Companion {

        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Map.get on this map yields null for any package name that is not one of the three keys,
         * so a lookup for an unknown package gives no index.
         */
        public final Map<String, Integer> getPackageChannelMap() {
            return packageChannelMap;
        }

        public final List<String> getQqGameAppIds() {
            return qqGameAppIds;
        }

        public final List<String> getWxAppIds() {
            return wxAppIds;
        }

        public final List<String> getQqAppIds() {
            return qqAppIds;
        }
    }

    /**
     * 包名与对应qq、wx的appid的index
     */
    private final static Map<String, Integer> packageChannelMap = MapsKt.mapOf(
            TuplesKt.to("com.lmgame.lmcw", 0),
            TuplesKt.to("com.lmgame.lmzs01.lmcw", 1),
            TuplesKt.to("com.lmgame.lmzs02.lmcw", 2)
    );

    /**
     * QQ互联对应的APP id
     */
    private final static List<String> qqGameAppIds = CollectionsKt.listOf(new String[]{
            "QQ_CONNECT_APP_ID_1", "QQ_CONNECT_APP_ID_2", "QQ_CONNECT_APP_ID_3"
    });

    /**
     * Uses the same index order as the other lists. For example, "com.lmgame.lmzs01.lmcw" maps to
     * 1 and selects the second entry here.
     */
    private final static List<String> wxAppIds = CollectionsKt.listOf(new String[]{
            "WX_APP_ID_1", "WX_APP_ID_2", "WX_APP_ID_3"
    });

    /**
     * QQ 对应的 APP id
     */
    private final static List<String> qqAppIds = CollectionsKt.listOf(new String[]{
            "QQ_APP_ID", "QQ_APP_ID", "QQ_APP_ID"
    });

    public AppWhitelist() {
    }


    public static final Map getPackageChannelMap() {
        return AppWhitelist.companion.getPackageChannelMap();
    }

    public static final List getQqGameAppIds() {
        return AppWhitelist.companion.getQqGameAppIds();
    }

    public static final List getWxAppIds() {
        return AppWhitelist.companion.getWxAppIds();
    }

    public static final List getQqAppIds() {
        return AppWhitelist.companion.getQqAppIds();
    }
}
