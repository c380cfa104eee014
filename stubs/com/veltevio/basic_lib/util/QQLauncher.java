/*
 * Stand-in for the maker's utility library (com.veltevio.basic_lib): opens a QQ chat or group in
 * the QQ app, an outside program, through its URI scheme.
 */
package com.veltevio.basic_lib.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class QQLauncher {
    private QQLauncher() { }

    public static void startChat(Context context, String qq) {
        open(context, "mqqwpa://im/chat?chat_type=wpa&uin=" + qq);
    }

    public static void startGroup(Context context, String group) {
        open(context, "mqqapi://card/show_pslcard?card_type=group&uin=" + group);
    }

    static void open(Context context, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
