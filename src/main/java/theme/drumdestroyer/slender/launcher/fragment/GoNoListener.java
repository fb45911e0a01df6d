package theme.drumdestroyer.slender.launcher.fragment;

import android.content.DialogInterface;

/**
 * Closes the dialog offering GO Launcher.
 */
final class GoNoListener implements DialogInterface.OnClickListener {
    GoNoListener(ThemeLauncherFragment fragmentIn) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
