/*
 * Stand-in for the maker's SDK (com.sdk): the extra info sent in every request header. A host
 * without the SDK has none.
 */
package com.sdk;

public final class ExtraInfoProvider {
    private static final ExtraInfoProvider INSTANCE = new ExtraInfoProvider();

    private ExtraInfoProvider() { }

    public static ExtraInfoProvider getInstance() {
        return INSTANCE;
    }

    public String getExtraInfo() {
        return "";
    }
}
