/*
 * Stand-in for the list-adapter library (com.chad.library): an item that expands into sub items
 * (the adapter's a(position, animate) / b(position, animate)). a() tells whether it is expanded.
 */
package com.chad.library.a.a.c;

import java.util.List;

public interface Expandable {
    boolean a();

    void setExpanded(boolean expanded);

    List<? extends BaseData> getSubItems();
}
