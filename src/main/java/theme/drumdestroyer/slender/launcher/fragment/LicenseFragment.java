package theme.drumdestroyer.slender.launcher.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;

import theme.drumdestroyer.slender.launcher.MainActivity;
import theme.drumdestroyer.slender.launcher.R;

/**
 * Shown while the licence is checked. It asks the licence server whether this install is
 * licensed; the answer reaches the activity through MainActivity's handler: not licensed shows
 * dialog 0 (buy), a check that could not be made dialog 1 (retry). Only a licensed answer sets
 * "license_check" and restarts the activity onto the home screen.
 */
public final class LicenseFragment extends Fragment {

    public LicenseFragment() {
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_license, container, false);
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        final Activity activity = C;
        new LicenseChecker(activity).checkAccess(new LicenseCheckerCallback() {
            @Override
            public void allow(int reason) {
                MainActivity.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        activity.getSharedPreferences("PREFERENCE", 0).edit().putBoolean("license_check", true).commit();
                        if (!activity.isFinishing()) {
                            activity.startActivity(new Intent(activity, MainActivity.class));
                            activity.finish();
                        }
                    }
                });
            }

            @Override
            public void dontAllow(int reason) {
                showDialog(activity, 0);
            }

            @Override
            public void applicationError(int errorCode) {
                showDialog(activity, 1);
            }
        });
    }

    static void showDialog(final Activity activity, final int id) {
        MainActivity.getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    activity.showDialog(id);
                }
            }
        });
    }
}
