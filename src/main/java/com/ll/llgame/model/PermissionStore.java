package com.ll.llgame.model;

import com.xxlib.utils.storage.PrefUtils;

import java.util.List;

/**
 * Remembers, per permission type, whether the user granted it at the last request.
 */
public final class PermissionStore {
    private PermissionStore() { }

    public static void save(List<String> types, String[] granted) {
        List<String> grantedTypes = PermissionModel.getPermissionTypes(granted);
        for (String type : types) {
            PrefUtils.putBoolean("KEY_PERMISSION_GRANTED_" + type, grantedTypes.contains(type));
        }
    }
}
