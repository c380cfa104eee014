/*
 * Stand-in for the list-adapter library (com.chad.library): how a page request answers. a() means
 * no data (failed); a(list) delivers the page.
 */
package com.chad.library.a.a;

import java.util.List;

public interface e<T> {
    void a();

    void a(List<T> data);
}
