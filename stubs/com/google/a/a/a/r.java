// Stand-in for Google Analytics v3's GAServiceManager (obfuscated name); there is nothing to dispatch.
package com.google.a.a.a;

public class r {
    private static final r INSTANCE = new r();

    public static r a() {
        return INSTANCE;
    }

    /** Dispatch period setting. */
    public void d() {
    }
}
