/*
 * Stand-in for the maker's analytics SDK (com.veltevio.analytics), an outside service: events are
 * kept in memory and written to the log, and nothing leaves the device.
 */
package com.veltevio.analytics.core;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Analytics {
    private static final Analytics INSTANCE = new Analytics();

    private Analytics() { }

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public Event newEvent() {
        return new Event();
    }

    public final class Event {
        private final Map<String, String> params = new LinkedHashMap<>();

        public Event put(String key, String value) {
            params.put(key, value);
            return this;
        }

        public void report(int eventId) {
            Log.d("Analytics", eventId + " " + params);
        }
    }
}
