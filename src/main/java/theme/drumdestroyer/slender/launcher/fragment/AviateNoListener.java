package theme.drumdestroyer.slender.launcher.fragment;

import android.content.DialogInterface;

/**
 * Closes the dialog offering Aviate.
 */
final class AviateNoListener implements DialogInterface.OnClickListener {
    AviateNoListener(ThemeLauncherFragment fragmentIn) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
