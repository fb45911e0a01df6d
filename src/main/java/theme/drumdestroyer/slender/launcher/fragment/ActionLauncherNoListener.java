package theme.drumdestroyer.slender.launcher.fragment;

import android.content.DialogInterface;

/**
 * Closes the dialog offering Action Launcher.
 */
final class ActionLauncherNoListener implements DialogInterface.OnClickListener {
    ActionLauncherNoListener(ThemeLauncherFragment fragmentIn) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
