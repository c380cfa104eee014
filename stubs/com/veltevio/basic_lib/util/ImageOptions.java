/*
 * Stand-in for the maker's image-loading options (com.veltevio.basic_lib): only the default.
 */
package com.veltevio.basic_lib.util;

public final class ImageOptions {
    private static final ImageOptions DEFAULT = new ImageOptions();

    private ImageOptions() { }

    public static ImageOptions getDefault() {
        return DEFAULT;
    }
}
