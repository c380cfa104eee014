/*
 * Stand-in for the maker's request layer (com.common.proto.core): the UI host a request is bound
 * to. A request whose host is no longer alive drops its answer.
 */
package com.common.proto.core;

public interface MvpView {
    boolean isAlive();
}
