/*
 * Stand-in for the maker's utility library (com.xxlib): file helpers.
 */
package com.xxlib.utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class FileUtils {
    private FileUtils() { }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static void copy(String from, String to) throws IOException {
        File target = new File(to);
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        Files.copy(new File(from).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }
}
