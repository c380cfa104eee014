/*
 * Stand-in for the maker's sign-in SDK (com.sdk), an outside service. It signs in the account that
 * the system property "llgame.account" names; with none set it fails as the SDK does when the user
 * backs out (code 1).
 */
package com.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class SignInService {
    public interface Callback {
        void onResult(int code, long uin);
    }

    public static final int CODE_CANCELLED = 1;

    private static final SignInService INSTANCE = new SignInService();

    private SignInService() { }

    public static SignInService getInstance() {
        return INSTANCE;
    }

    public void signIn(Context context, Callback callback) {
        String account = System.getProperty("llgame.account", "");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (account.isEmpty()) {
                callback.onResult(CODE_CANCELLED, 0);
            } else {
                callback.onResult(0, account.hashCode() & 0x7fffffffL);
            }
        });
    }
}
