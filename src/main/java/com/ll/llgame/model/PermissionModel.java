/*
 * Maps requested permission strings to two type names and reports, per asked type, whether it was
 * granted. reportResult reuses getPermissionTypes on the granted array, so both sides use the same
 * mapping.
 */
package com.ll.llgame.model;

import com.veltevio.analytics.core.Analytics;

import java.util.ArrayList;
import java.util.List;

/**
 * The kinds of permission a request asks for, and the report of what the user granted.
 */
public final class PermissionModel {
    public static final String TYPE_PHONE = "phone";
    public static final String TYPE_STORAGE = "storage";

    private PermissionModel() { }

    /**
     * The result keeps first-seen order with no duplicates. For example, [READ_PHONE_STATE,
     * READ_PHONE_STATE, CAMERA] gives [phone]. Unknown permissions are dropped, and an empty array
     * gives an empty list.
     */
    public static List<String> getPermissionTypes(String[] permissions) {
        List<String> types = new ArrayList<>();
        for (String p : permissions) {
            String type = typeOf(p);
            if (type != null && !types.contains(type)) {
                types.add(type);
            }
        }
        return types;
    }

    /**
     * Returns null for any permission other than the two listed, including null.
     */
    static String typeOf(String permission) {
        if ("android.permission.READ_PHONE_STATE".equals(permission)) {
            return TYPE_PHONE;
        }
        if ("android.permission.WRITE_EXTERNAL_STORAGE".equals(permission)) {
            return TYPE_STORAGE;
        }
        return null;
    }

    /** Reports each asked type with whether it was granted (201033). */
    public static void reportResult(String source, List<String> types, String[] granted) {
        // Each asked type sends one event. With types [phone, storage] and granted
        // [READ_PHONE_STATE], phone reports "true" and storage reports "false".
        List<String> grantedTypes = getPermissionTypes(granted);
        for (String type : types) {
            Analytics.getInstance().newEvent()
                    .put("source", source)
                    .put("type", type)
                    .put("granted", String.valueOf(grantedTypes.contains(type)))
                    .report(201033);
        }
    }
}
