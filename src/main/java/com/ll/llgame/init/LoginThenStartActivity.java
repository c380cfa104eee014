/*
 * Holds a context, a target activity class and optional extras until a login finishes. The login
 * callback logs every result code, but only code 0 builds the intent and starts the page through
 * the stored context.
 */
package com.ll.llgame.init;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ll.llgame.core.account.LoginCallback;
import com.xxlib.utils.log.Logger;

final class LoginThenStartActivity implements LoginCallback {

    final Context context;

    final Class activityClass;

    final Bundle bundle;

    LoginThenStartActivity(Context context, Class activityClass, Bundle bundle) {
        this.context = context;
        this.activityClass = activityClass;
        this.bundle = bundle;
    }

    @Override
    public final void onLoginResult(int errCode) {
        Logger.info("ViewJumpManager", "errCode===>" + errCode);
        if (errCode == 0) {
            Intent intent = new Intent(this.context, this.activityClass);
            Bundle bundle = this.bundle;
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            // Unlike the logged-in branch of PageJumper.startActivityIfLoggedIn, this path keeps
            // the caller's context and adds the flag only when that context is not an Activity.
            if (!(this.context instanceof Activity)) {
                intent.addFlags(268435456);
            }
            this.context.startActivity(intent);
        }
    }
}
