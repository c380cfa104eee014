/*
 * Stand-in for the maker's image library (com.veltevio.basic_lib.util.glide): loads an image over
 * HTTP off the main thread and hands the bitmap (or null) to the listener on the main thread.
 */
package com.veltevio.basic_lib.util.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Handler main = new Handler(Looper.getMainLooper());

    private ImageLoader() { }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void loadBitmap(String url, BitmapLoadListener listener) {
        executor.execute(() -> {
            Bitmap bitmap = null;
            if (url != null && url.startsWith("http")) {
                try (InputStream in = new URL(url).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception ignored) {
                    // not loaded: the listener hears null
                }
            }
            Bitmap result = bitmap;
            main.post(() -> listener.onFinish(result));
        });
    }
}
