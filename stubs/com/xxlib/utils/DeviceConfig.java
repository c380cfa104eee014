/*
 * Stand-in for the maker's utility library (com.xxlib): the stored device identity (imei, token,
 * channel). It reads the new file, else the old one; a missing identity is made once and saved to
 * the new file.
 */
package com.xxlib.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;
import java.util.UUID;

public class DeviceConfig {
    private final Properties props = new Properties();

    public DeviceConfig(String newPath, String oldPath, String defaultChannelId) {
        if (!load(newPath)) {
            load(oldPath);
        }
        boolean changed = false;
        if (props.getProperty("imei", "").isEmpty()) {
            props.setProperty("imei", UUID.randomUUID().toString().replace("-", "").substring(0, 15));
            changed = true;
        }
        if (props.getProperty("channel", "").isEmpty()) {
            props.setProperty("channel", defaultChannelId);
            changed = true;
        }
        if (changed && newPath != null) {
            File f = new File(newPath);
            if (f.getParentFile() != null) {
                f.getParentFile().mkdirs();
            }
            try (OutputStream out = new FileOutputStream(f)) {
                props.store(out, null);
            } catch (Exception ignored) {
                // a read-only place keeps the identity for this run only
            }
        }
    }

    private boolean load(String path) {
        if (path == null || !new File(path).isFile()) {
            return false;
        }
        try (InputStream in = new FileInputStream(path)) {
            props.load(in);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public String getImei() {
        return props.getProperty("imei", "");
    }

    public String getToken() {
        return props.getProperty("token", "");
    }

    public String getChannelId() {
        return props.getProperty("channel", "");
    }
}
