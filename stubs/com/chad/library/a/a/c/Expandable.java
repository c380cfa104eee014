/*
 * Stand-in for the list-adapter library (com.chad.library): an item that expands into sub items
 * (the adapter's expand(position, animate) / collapse(position, animate)).
 */
package com.chad.library.a.a.c;

import java.util.List;

public interface Expandable {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<? extends BaseData> getSubItems();
}
