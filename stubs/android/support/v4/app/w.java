// Stand-in for the support library's FragmentManager under its obfuscated name (android.support.v4.app.w).
package android.support.v4.app;

import android.app.Activity;

public class w extends FragmentManager {
    w(Activity host) {
        super(host);
    }

    /** beginTransaction */
    public FragmentTransaction a() {
        return beginTransaction();
    }

    /** findFragmentByTag */
    public Fragment a(String tag) {
        return findFragmentByTag(tag);
    }
}
