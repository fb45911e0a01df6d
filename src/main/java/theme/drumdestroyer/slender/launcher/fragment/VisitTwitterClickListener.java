/*
 * Opens the address in R.string.app_twitter in a viewing app when tapped, after handing the
 * tracker an event tagged "visit_twitter".
 */
package theme.drumdestroyer.slender.launcher.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import theme.drumdestroyer.slender.launcher.R;
import theme.drumdestroyer.slender.launcher.ThemeApp;

final class VisitTwitterClickListener implements View.OnClickListener {
    final ContactFragment contactFragment;

    VisitTwitterClickListener(ContactFragment contactFragment) {
        this.contactFragment = contactFragment;
    }

    @Override
    public final void onClick(View v) {
        ThemeApp.getTracker().a(com.google.a.a.a.aq.a("ui_action", "button_press", "visit_twitter").a());
        // Uri.parse does not validate the string, so a malformed address can only fail when the
        // activity is started inside this try.
        try {
            Intent i = new Intent("android.intent.action.VIEW").setData(Uri.parse(contactFragment.getString(R.string.app_twitter)));
            this.contactFragment.startActivity(i);
        }
        catch (RuntimeException ex) {
            ex.printStackTrace();
        }
    }
}
