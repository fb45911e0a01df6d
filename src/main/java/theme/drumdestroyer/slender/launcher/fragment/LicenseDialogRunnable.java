/*
 * Shows the activity's dialog with the given id once it runs on the handler.
 */
package theme.drumdestroyer.slender.launcher.fragment;

import android.app.Activity;

/**
 * Shows the activity's licence dialog: 0 buy, 1 retry.
 */
final class LicenseDialogRunnable implements Runnable {
    final Activity activity;
    final int id;

    LicenseDialogRunnable(Activity activityIn, int idIn) {
        this.activity = activityIn;
        this.id = idIn;
    }

    @Override
    public final void run() {
        // The post may run after the activity has started closing, so no dialog is shown then.
        if (!activity.isFinishing()) {
            activity.showDialog(id);
        }
    }
}
