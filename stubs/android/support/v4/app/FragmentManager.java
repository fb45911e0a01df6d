// Stand-in for the support library's FragmentManager (android.support.v4.app.FragmentManager), handed on to the host activity's android.app.FragmentManager.
package android.support.v4.app;

import android.app.Activity;

public class FragmentManager {
    final Activity host;

    FragmentManager(Activity host) {
        this.host = host;
    }

    final android.app.FragmentManager f() {
        return host.getFragmentManager();
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(host, f().beginTransaction());
    }

    public Fragment findFragmentByTag(String tag) {
        return (Fragment) f().findFragmentByTag(tag);
    }
}
