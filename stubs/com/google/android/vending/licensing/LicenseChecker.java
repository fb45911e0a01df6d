// Stand-in for the Google Play licensing server and its client (LVL): it ALWAYS answers "not licensed".
// It holds no key and reads no setting, date or input; nothing makes it answer otherwise.
package com.google.android.vending.licensing;

import android.content.Context;

public class LicenseChecker {
    /** Reason given with the refusal. */
    private static final int NOT_LICENSED = 1;

    public LicenseChecker(Context context) {
    }

    /** Asks whether this install is licensed; the answer comes on a background thread, as from the real service. */
    public void checkAccess(final LicenseCheckerCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                callback.dontAllow(NOT_LICENSED);
            }
        }, "LicenseChecker").start();
    }
}
