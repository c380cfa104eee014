/*
 * Stand-in for the maker's utility library (com.xxlib): a small text cache in the app's cache
 * folder, one file per key (the key's hash names it, so a key that is a path never touches that
 * path).
 */
package com.xxlib.utils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class CacheUtils {
    private CacheUtils() { }

    private static File fileFor(String key) {
        File dir = new File(AppContext.getContext().getCacheDir(), "xx_cache");
        dir.mkdirs();
        return new File(dir, Integer.toHexString(key.hashCode()));
    }

    public static String read(String key) {
        File f = fileFor(key);
        try {
            return f.exists() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : "";
        } catch (IOException e) {
            return "";
        }
    }

    public static void write(String key, String value) {
        try {
            Files.write(fileFor(key).toPath(), value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
