package theme.drumdestroyer.slender.launcher.fragment;

import android.content.DialogInterface;

/**
 * Dialog button that closes the dialog; the No listeners name the launcher.
 */
class DismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Every button closes the dialog; which button it was makes no difference.
        dialog.dismiss();
    }
}
