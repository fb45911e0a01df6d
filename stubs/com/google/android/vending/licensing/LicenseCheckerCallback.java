// Stand-in for the Google Play licensing client's (LVL) answer callback.
package com.google.android.vending.licensing;

public interface LicenseCheckerCallback {
    /** This install is licensed. */
    void allow(int reason);

    /** This install is not licensed. */
    void dontAllow(int reason);

    /** The check could not be made. */
    void applicationError(int errorCode);
}
