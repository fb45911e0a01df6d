// Stand-in for the support library's FragmentManager (android.support.v4.app.FragmentManager), handed on to the host activity's android.app.FragmentManager.
package android.support.v4.app;

import android.app.Activity;

public class FragmentManager {
    final Activity host;

    FragmentManager(Activity host) {
        this.host = host;
    }

    final android.app.FragmentManager platformManager() {
        return host.getFragmentManager();
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(host, platformManager().beginTransaction());
    }

    public Fragment findFragmentByTag(String tag) {
        // A platform fragment that does not extend this Fragment throws ClassCastException here.
        return (Fragment) platformManager().findFragmentByTag(tag);
    }

    /**
     * beginTransaction under its obfuscated name, kept only for the licence check's callers
     * (MainActivity's licence branch and LicenseDialogListener), which are left as they are.
     */
    public FragmentTransaction a() {
        return beginTransaction();
    }
}
