/*
 * Button handler for HomeFragment that logs a press to ThemeApp's tracker and then opens a fixed
 * Play Store listing through an ACTION_VIEW intent.
 */
package theme.drumdestroyer.slender.launcher.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import theme.drumdestroyer.slender.launcher.ThemeApp;

final class MuzeiClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    MuzeiClickListener(HomeFragment fragmentIn) {
        this.fragment = fragmentIn;
    }

    @Override
    public final void onClick(View view) {
        // Logged before the intent starts, so the press is counted even when opening the store
        // fails.
        ThemeApp.getTracker().a(com.google.a.a.a.aq.a("ui_action", "button_press", "get_muzei").a());
        Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=net.nurik.roman.muzei"));
        // When no installed app handles the intent, startActivity throws
        // ActivityNotFoundException, and a short toast is shown in place of a crash.
        try {
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(fragment.getActivity(), "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
        }
    }
}
