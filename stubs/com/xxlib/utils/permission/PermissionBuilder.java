/*
 * Stand-in for the maker's utility library (com.xxlib): the permissions of one request.
 */
package com.xxlib.utils.permission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionBuilder {
    private final List<String> permissions = new ArrayList<>();

    public PermissionBuilder addPermissions(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    public String[] getPermissions() {
        return permissions.toArray(new String[0]);
    }
}
