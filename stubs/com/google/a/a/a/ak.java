// Stand-in for Google Analytics v3's GoogleAnalytics (obfuscated name): hands out trackers, holds the opt-out.
package com.google.a.a.a;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ak {
    private static ak instance;
    private final Map<String, ay> trackers = new HashMap<>();
    private final Logger logger = new Logger();
    boolean optOut;

    /**
     * This stub ignores the context; Google Analytics keeps the application context.
     */
    public static synchronized ak a(Context context) {
        if (instance == null) {
            instance = new ak();
        }
        return instance;
    }

    public synchronized ay a(String propertyId) {
        ay tracker = trackers.get(propertyId);
        if (tracker == null) {
            tracker = new ay(this, propertyId);
            trackers.put(propertyId, tracker);
        }
        return tracker;
    }

    public Logger e() {
        return logger;
    }

    /** Dry run off (the stand-in sends nothing anyway). */
    public void b() {
    }

    public void a(boolean appOptOut) {
        optOut = appOptOut;
    }

    public static class Logger {
        ap level = ap.WARNING;

        public void a(ap logLevel) {
            level = logLevel;
        }
    }
}
