/*
 * Opens a fixed profile page through an ACTION_VIEW intent started from the about fragment, after
 * handing the click labels to the app tracker.
 */
package theme.drumdestroyer.slender.launcher.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import theme.drumdestroyer.slender.launcher.ThemeApp;

final class GooglePlusClickListener implements View.OnClickListener {
    final AboutFragment aboutFragment;

    GooglePlusClickListener(AboutFragment aboutFragment) {
        this.aboutFragment = aboutFragment;
    }

    @Override
    public final void onClick(View view) {
        ThemeApp.getTracker().a(com.google.a.a.a.aq.a(
                "ui_action",
                "button_press",
                "gplus_ExampleDev").a());
        Intent googlePlusIntent = new Intent("android.intent.action.VIEW")
                .setData(Uri.parse("https://plus.google.com/+ExampleDev/posts"));
        // startActivity on the fragment needs it to be attached to an activity when the click
        // arrives.
        aboutFragment.startActivity(googlePlusIntent);
    }
}
