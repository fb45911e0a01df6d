// Stand-in for Google Analytics v3's MapBuilder (obfuscated name): builds a hit as a map of fields.
package com.google.a.a.a;

import java.util.HashMap;
import java.util.Map;

public class aq {
    private final Map<String, String> fields = new HashMap<>();

    /** Screen view hit. */
    public static aq b() {
        return new aq().a("&t", "appview");
    }

    /** Event hit. */
    public static aq a(String category, String action, String label) {
        return new aq().a("&t", "event").a("&ec", category).a("&ea", action).a("&el", label);
    }

    public aq a(String key, String value) {
        fields.put(key, value);
        return this;
    }

    public Map<String, String> a() {
        return new HashMap<>(fields);
    }
}
