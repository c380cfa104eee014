/*
 * Stand-in for the maker's sign-in SDK (com.sdk), an outside service. It signs in the account that
 * the system property "llgame.account" names, against the account table of the server that the
 * property "llgame.server" names (the server stand-in). With no account set it fails as the SDK
 * does when the user backs out (code 1); a wrong account fails with the server's code.
 */
package com.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.app.proto.net.ProtoClient;
import com.game.proto.AccountProto;
import com.proto.model.net.RequestCallback;
import com.proto.model.net.RequestResult;

public final class SignInService {
    public interface Callback {
        /** code 0 with the signed-in user, else a failure code and null. */
        void onResult(int code, AccountProto.LoginResponse user);
    }

    public static final int CODE_CANCELLED = 1;
    public static final int MSG_LOGIN = 3001;

    private static final SignInService INSTANCE = new SignInService();

    private SignInService() { }

    public static SignInService getInstance() {
        return INSTANCE;
    }

    /** The carrier's one-pass sign-in needs a SIM and the carrier's SDK: not on this host. */
    public boolean isOnePassAvailable() {
        return false;
    }

    /** The SDK's own account-center pages are not part of this stand-in: nothing opens. */
    public void openAccountCenter(Activity activity, int page) {
        Log.i("SignInService", "account center page " + page);
    }

    public void signIn(Context context, Callback callback) {
        String account = System.getProperty("llgame.account", "");
        AccountProto.LoginRequest request = AccountProto.LoginRequest.newBuilder().setAccount(account).build();
        boolean sent = !account.isEmpty() && ProtoClient.send(System.getProperty("llgame.server", "") + "/lm_user_account",
                MSG_LOGIN, request.toByteString(), AccountProto.LoginResponse.parser(), new RequestCallback() {
                    @Override
                    public void onSuccess(RequestResult result) {
                        AccountProto.LoginResponse user = (AccountProto.LoginResponse) result.data;
                        callback.onResult(user.getCode(), user.getCode() == 0 ? user : null);
                    }

                    @Override
                    public void onFailure(RequestResult result) {
                        callback.onResult(result.errorCode, null);
                    }

                    @Override
                    public void onProgress(int current, int total) {
                    }
                });
        if (!sent) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(CODE_CANCELLED, null));
        }
    }
}
