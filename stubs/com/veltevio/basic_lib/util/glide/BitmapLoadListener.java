/*
 * Stand-in for the maker's image library (com.veltevio.basic_lib.util.glide): hears a loaded
 * bitmap, or null when it could not be loaded.
 */
package com.veltevio.basic_lib.util.glide;

import android.graphics.Bitmap;

public interface BitmapLoadListener {
    void onFinish(Bitmap bitmap);
}
