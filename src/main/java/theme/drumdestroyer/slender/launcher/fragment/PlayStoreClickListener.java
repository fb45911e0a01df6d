/*
 * Opens a market search for the publisher's apps from the about fragment, after handing the click
 * labels to the app tracker.
 */
package theme.drumdestroyer.slender.launcher.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import theme.drumdestroyer.slender.launcher.ThemeApp;

final class PlayStoreClickListener implements View.OnClickListener {
    final AboutFragment aboutFragment;

    PlayStoreClickListener(AboutFragment aboutFragment) {
        this.aboutFragment = aboutFragment;
    }

    @Override
    public final void onClick(View view) {
        ThemeApp.getTracker().a(com.google.a.a.a.aq.a(
                "ui_action",
                "button_press",
                "visit_ExampleDev_playstore").a());
        Intent playStoreIntent = new Intent("android.intent.action.VIEW")
                .setData(Uri.parse("market://search?q=pub:ExampleDev"));
        // The market: scheme has a handler only when a store app is installed. Without one,
        // startActivity throws ActivityNotFoundException, which is turned into a short toast
        // instead of a crash.
        try {
            aboutFragment.startActivity(playStoreIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(aboutFragment.getActivity(), "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
        }
    }
}
