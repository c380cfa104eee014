package com.ll.llgame;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ll.llgame.config.AppUrls;

import java.io.File;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/** Starts the server stand-in and points the app's URLs at it, as the start command does. */
public final class TestServer {
    private TestServer() { }

    public static StandInServer start(String seed) throws Exception {
        StandInServer server = StandInServer.start(new File(seed));
        System.setProperty("llgame.server", server.url());
        AppUrls.switchEnvironment(false);
        return server;
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not reached");
    }
}
