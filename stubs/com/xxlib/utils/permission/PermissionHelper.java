/*
 * Stand-in for the maker's utility library (com.xxlib): checks and asks for runtime permissions
 * through Android's permission API. The answer comes back through the activity's
 * onRequestPermissionsResult, which BaseActivity hands to onRequestResult.
 */
package com.xxlib.utils.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public final class PermissionHelper {
    public interface Callback {
        void onResult(String[] grantedPermissions, String[] deniedPermissions);
    }

    private static final SparseArray<Callback> PENDING = new SparseArray<>();
    private static int nextCode = 0x5000;

    private PermissionHelper() { }

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String p : permissions) {
            if (context.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void request(Activity activity, PermissionBuilder builder, Callback callback) {
        int code = nextCode++;
        PENDING.put(code, callback);
        activity.requestPermissions(builder.getPermissions(), code);
    }

    /** Called with the activity's onRequestPermissionsResult arguments. */
    public static void onRequestResult(int requestCode, String[] permissions, int[] grantResults) {
        Callback callback = PENDING.get(requestCode);
        if (callback == null) {
            return;
        }
        PENDING.remove(requestCode);
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            boolean ok = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            (ok ? granted : denied).add(permissions[i]);
        }
        callback.onResult(granted.toArray(new String[0]), denied.toArray(new String[0]));
    }
}
