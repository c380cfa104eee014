/*
 * Stand-in for the maker's utility library (com.xxlib): appends a signed-in user's parameters to a
 * web page's URL.
 */
package com.xxlib.utils;

import android.net.Uri;
import android.text.TextUtils;

public final class UrlUtils {
    private UrlUtils() { }

    public static String appendLoginParams(String url, String uin, String loginKey, String imei, int productId,
                                           String extra) {
        Uri.Builder builder = Uri.parse(url).buildUpon()
                .appendQueryParameter("uin", uin)
                .appendQueryParameter("loginKey", loginKey)
                .appendQueryParameter("imei", imei)
                .appendQueryParameter("productId", String.valueOf(productId));
        if (!TextUtils.isEmpty(extra)) {
            builder.appendQueryParameter("extra", extra);
        }
        return builder.build().toString();
    }
}
