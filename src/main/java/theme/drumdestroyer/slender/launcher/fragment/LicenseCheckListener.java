/*
 * Receives the answer of a licence check and turns it into one of three posted runnables. An
 * allowed answer stores the licence and restarts the activity. A refused answer shows dialog 0,
 * and an application error shows dialog 1. Posting to MainActivity's handler means the work runs
 * on that handler's thread, not in the thread the callback arrives on.
 */
package theme.drumdestroyer.slender.launcher.fragment;

import android.app.Activity;

import com.google.android.vending.licensing.LicenseCheckerCallback;

import theme.drumdestroyer.slender.launcher.MainActivity;

/**
 * Hands the licence answer to the activity on MainActivity's handler.
 */
final class LicenseCheckListener implements LicenseCheckerCallback {
    final Activity activity;

    LicenseCheckListener(Activity activityIn) {
        this.activity = activityIn;
    }

    @Override
    public final void allow(int reason) {
        MainActivity.getHandler().post(new LicensedRunnable(activity));
    }

    @Override
    public final void dontAllow(int reason) {
        MainActivity.getHandler().post(new LicenseDialogRunnable(activity, 0));
    }

    @Override
    public final void applicationError(int errorCode) {
        // The error code is not used, so every kind of error leads to the same retry dialog.
        MainActivity.getHandler().post(new LicenseDialogRunnable(activity, 1));
    }
}
