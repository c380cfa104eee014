/*
 * Stand-in for the maker's utility library (com.xxlib): opens the QQ app, an outside program, on a
 * QQ number.
 */
package com.xxlib.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class QQHelper {
    private QQHelper() { }

    public static void startQQ(Context context, String qq) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqapi://card/show_pslcard?uin=" + qq));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
