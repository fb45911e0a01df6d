// Stand-in for the support library's Fragment (android.support.v4.app.Fragment), real and obfuscated member names, handed on to android.app.Fragment.
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {
    /** Host activity (C and mActivity), arguments (q), fragment manager (B). */
    public FragmentActivity C;
    public FragmentActivity mActivity;
    public Bundle q;
    public FragmentManager B;

    public Fragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        C = mActivity = (FragmentActivity) activity;
        B = C.getSupportFragmentManager();
        q = getArguments();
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

    // Hooks under the obfuscated names, kept only for LicenseFragment: the licence check is left
    // as it is.
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void c(Bundle savedInstanceState) {
    }

    // Accessors under the obfuscated names.
    public final FragmentActivity k() {
        return (FragmentActivity) getActivity();
    }

    public final Resources l() {
        return getResources();
    }

    public final FragmentManager m() {
        return B;
    }

    public final View v() {
        return getView();
    }

    public final Fragment j() {
        return (Fragment) getTargetFragment();
    }

    public final String a(int resId) {
        return getString(resId);
    }

    public final void a(Intent intent) {
        startActivity(intent);
    }

    public final void e(Bundle args) {
        setArguments(args);
        q = args;
    }

    /** Shows the fragment's options menu. */
    public final void q() {
        setHasOptionsMenu(true);
    }

    /** Keeps the fragment across configuration changes. */
    public final void r() {
        setRetainInstance(true);
    }
}
