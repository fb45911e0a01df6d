/*
 * Opens a package's store page from a dialog button. The static open method is also called
 * directly for Themer. Each launcher's Yes listener only supplies the package name.
 */
package theme.drumdestroyer.slender.launcher.fragment;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Dialog button that opens a launcher's store page; the Yes listeners name the launcher.
 */
class StorePageListener implements DialogInterface.OnClickListener {
    final ThemeLauncherFragment fragment;
    final String packageName;

    StorePageListener(ThemeLauncherFragment fragmentIn, String packageNameIn) {
        this.fragment = fragmentIn;
        this.packageName = packageNameIn;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        open(fragment, packageName);
    }

    static void open(ThemeLauncherFragment fragment, String packageName) {
        // An https details-page URL with ACTION_VIEW can be opened by a store app or by a browser.
        Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        try {
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no activity handles the intent, a short toast is shown instead of the
            // exception.
            Toast.makeText(fragment.getActivity(), "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
        }
    }
}
