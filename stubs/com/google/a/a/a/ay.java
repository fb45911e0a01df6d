// Stand-in for Google Analytics v3's Tracker (obfuscated name): keeps the hits in memory and logs them; none while opted out.
package com.google.a.a.a;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ay {
    private final ak analytics;
    private final String propertyId;
    public final List<Map<String, String>> hits = new ArrayList<>();

    ay(ak analytics, String propertyId) {
        this.analytics = analytics;
        this.propertyId = propertyId;
    }

    public synchronized void a(Map<String, String> hit) {
        if (analytics.optOut) {
            return;
        }
        hits.add(new HashMap<>(hit));
        if (analytics.e().level.compareTo(ap.INFO) <= 0) {
            Log.i("GAV3", propertyId + " " + hit);
        }
    }
}
