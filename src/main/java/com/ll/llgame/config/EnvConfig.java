package com.ll.llgame.config;

/**
 * Which set of hosts AppUrls uses. testEnabled lets a stored preference choose it.
 */
public final class EnvConfig {
    public static boolean testEnabled = false;

    public static boolean useTestEnv = false;

    private EnvConfig() { }
}
