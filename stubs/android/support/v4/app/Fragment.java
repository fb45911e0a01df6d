// Stand-in for the support library's Fragment (android.support.v4.app.Fragment), handed on to android.app.Fragment, which has the same hooks and accessors.
package android.support.v4.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {
    public Fragment() {
    }

    // The host activity C and the hooks a(LayoutInflater, ViewGroup, Bundle) (onCreateView) and
    // c(Bundle) (onActivityCreated) under their obfuscated names, kept only for LicenseFragment:
    // the licence check is left as it is.
    public FragmentActivity C;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException for a host that is not a FragmentActivity.
        C = (FragmentActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        c(savedInstanceState);
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void c(Bundle savedInstanceState) {
    }
}
