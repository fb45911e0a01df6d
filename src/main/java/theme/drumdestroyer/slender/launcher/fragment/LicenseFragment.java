package theme.drumdestroyer.slender.launcher.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.vending.licensing.LicenseChecker;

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
        // This layout stays up until the licence answer arrives.
        return inflater.inflate(R.layout.fragment_license, container, false);
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        // Each call to c starts a new check. Its answer comes later through LicenseCheckListener,
        // not as a return value here.
        new LicenseChecker(C).checkAccess(new LicenseCheckListener(C));
    }
}
