/*
 * Button handler that logs a press and opens the Play Store listing for the package named in the
 * card5_package_name string resource.
 */
package theme.drumdestroyer.slender.launcher.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import theme.drumdestroyer.slender.launcher.R;
import theme.drumdestroyer.slender.launcher.ThemeApp;

final class NewThemeClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    NewThemeClickListener(HomeFragment fragmentIn) {
        this.fragment = fragmentIn;
    }

    @Override
    public final void onClick(View view) {
        ThemeApp.getTracker().a(com.google.a.a.a.aq.a("ui_action", "button_press", "new_theme").a());
        // The package name from resources is appended as the id parameter of the store's details
        // address.
        Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=" + this.fragment.getString(R.string.card5_package_name)));

        // Without an app that can view the address, the catch shows a short toast instead of
        // letting the exception crash the screen.
        try {
            this.fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.fragment.getActivity(), "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
        }
    }
}
