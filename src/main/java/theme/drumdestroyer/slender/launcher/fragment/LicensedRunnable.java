/*
 * Runs on MainActivity's handler after a licensed answer. It saves the result, then replaces the
 * current activity with a new MainActivity.
 */
package theme.drumdestroyer.slender.launcher.fragment;

import android.app.Activity;
import android.content.Intent;

import theme.drumdestroyer.slender.launcher.MainActivity;

/**
 * Stores the licensed answer and restarts the activity onto the home screen.
 */
final class LicensedRunnable implements Runnable {
    final Activity activity;

    LicensedRunnable(Activity activityIn) {
        this.activity = activityIn;
    }

    @Override
    public final void run() {
        // This runs before the finishing check, so the answer is kept even if the activity is
        // already closing. commit writes it synchronously, before the restart reads it.
        activity.getSharedPreferences("PREFERENCE", 0).edit().putBoolean("license_check", true).commit();
        if (!activity.isFinishing()) {
            // A new MainActivity is started and this one is finished, so the back stack does not
            // keep the licence screen.
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }
}
