package theme.drumdestroyer.slender.launcher.fragment;

import android.content.DialogInterface;

/**
 * Closes the dialog offering Apex Launcher.
 */
final class ApexNoListener implements DialogInterface.OnClickListener {
    ApexNoListener(ThemeLauncherFragment fragmentIn) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
