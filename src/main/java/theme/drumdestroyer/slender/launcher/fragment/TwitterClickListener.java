/*
 * Opens a fixed profile URL through an ACTION_VIEW intent from the about fragment, after handing
 * the click labels to the app tracker.
 */
package theme.drumdestroyer.slender.launcher.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import theme.drumdestroyer.slender.launcher.ThemeApp;

final class TwitterClickListener implements View.OnClickListener {
    final AboutFragment aboutFragment;

    TwitterClickListener(AboutFragment aboutFragment) {
        this.aboutFragment = aboutFragment;
    }

    @Override
    public final void onClick(View view) {
        ThemeApp.getTracker().a(com.google.a.a.a.aq.a(
                "ui_action",
                "button_press",
                "follow_ExampleDev").a());
        Intent twitterIntent = new Intent("android.intent.action.VIEW").setData(Uri.parse("http://www.twitter.com/exampledev"));
        // startActivity needs the fragment to be attached to an activity when the click arrives.
        aboutFragment.startActivity(twitterIntent);
    }
}
