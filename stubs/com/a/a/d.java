// Stand-in for Crashlytics (obfuscated name): logs what it is given, sends nothing.
package com.a.a;

import android.content.Context;
import android.util.Log;

public final class d {
    private static final String TAG = "Crashlytics";

    /** Start. */
    public static void a(Context context) {
        Log.i(TAG, "started for " + context.getPackageName());
    }

    /** Record a caught exception. */
    public static void a(Throwable throwable) {
        Log.w(TAG, "logged exception", throwable);
    }
}
