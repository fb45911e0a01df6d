// Stand-in for the support library's FragmentTransaction (android.support.v4.app.FragmentTransaction), handed on to android.app.FragmentTransaction.
package android.support.v4.app;

import android.app.Activity;

public class FragmentTransaction {
    final Activity host;
    final android.app.FragmentTransaction t;

    FragmentTransaction(Activity host, android.app.FragmentTransaction t) {
        this.host = host;
        this.t = t;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        t.replace(containerViewId, fragment, tag);
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        t.remove(fragment);
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        t.addToBackStack(name);
        return this;
    }

    public int commit() {
        return t.commit();
    }

    public int commitAllowingStateLoss() {
        return t.commitAllowingStateLoss();
    }

    // Under their obfuscated names, kept only for the licence check's callers (MainActivity's
    // licence branch and LicenseDialogListener), which are left as they are.

    /** Replaces the fragment in the host's content_frame, under the tag. */
    public FragmentTransaction b(Fragment fragment, String tag) {
        return replace(host.getResources().getIdentifier("content_frame", "id", host.getPackageName()), fragment, tag);
    }

    /** commit */
    public int b() {
        return commit();
    }
}
