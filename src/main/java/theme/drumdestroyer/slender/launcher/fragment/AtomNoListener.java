package theme.drumdestroyer.slender.launcher.fragment;

import android.content.DialogInterface;

/**
 * Closes the dialog offering Atom Launcher.
 */
final class AtomNoListener implements DialogInterface.OnClickListener {
    AtomNoListener(ThemeLauncherFragment fragmentIn) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
