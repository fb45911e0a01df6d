/*
 * Opens the address in R.string.app_website in a viewing app when tapped, after handing the
 * tracker an event tagged "visit_website".
 */
package theme.drumdestroyer.slender.launcher.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import theme.drumdestroyer.slender.launcher.R;
import theme.drumdestroyer.slender.launcher.ThemeApp;

final class VisitWebsiteClickListener implements View.OnClickListener {
    final ContactFragment contactFragment;

    VisitWebsiteClickListener(ContactFragment contactFragment) {
        this.contactFragment = contactFragment;
    }

    @Override
    public final void onClick(View v) {
        // The tracker call sits outside the try, so the event is sent even when opening the page
        // fails.
        ThemeApp.getTracker().a(com.google.a.a.a.aq.a("ui_action", "button_press", "visit_website").a());
        try {
            Intent i = new Intent("android.intent.action.VIEW").setData(Uri.parse(contactFragment.getString(R.string.app_website)));
            this.contactFragment.startActivity(i);
        }
        catch (RuntimeException ex) {
            ex.printStackTrace();
        }
    }
}
