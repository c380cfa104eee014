/*
 * Stand-in for the list-adapter library (com.chad.library, a modified copy that no registry
 * serves): the base of a list item. getItemType() is its view type; d() asks for a whole row in a
 * grid.
 */
package com.chad.library.a.a.c;

public abstract class BaseData {
    public abstract int getItemType();

    public boolean d() {
        return false;
    }

    public boolean e() {
        return false;
    }

    public boolean f() {
        return false;
    }
}
