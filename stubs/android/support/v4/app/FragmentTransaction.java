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

    /** Replaces the fragment in the host's content_frame, under the tag. */
    public FragmentTransaction b(Fragment fragment, String tag) {
        t.replace(host.getResources().getIdentifier("content_frame", "id", host.getPackageName()), fragment, tag);
        return this;
    }

    /** remove */
    public FragmentTransaction a(Fragment fragment) {
        t.remove(fragment);
        return this;
    }

    /** addToBackStack(null) */
    public FragmentTransaction a() {
        t.addToBackStack(null);
        return this;
    }

    /** commit */
    public int b() {
        return t.commit();
    }

    /** commitAllowingStateLoss */
    public int c() {
        return t.commitAllowingStateLoss();
    }
}
