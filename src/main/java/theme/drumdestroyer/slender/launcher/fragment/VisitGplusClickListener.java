/*
 * Opens the address in R.string.app_gplus in a viewing app when tapped, after handing the tracker
 * an event tagged "visit_gplus".
 */
package theme.drumdestroyer.slender.launcher.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import theme.drumdestroyer.slender.launcher.R;
import theme.drumdestroyer.slender.launcher.ThemeApp;

final class VisitGplusClickListener implements View.OnClickListener {
    final ContactFragment contactFragment;

    VisitGplusClickListener(ContactFragment contactFragment) {
        this.contactFragment = contactFragment;
    }

    @Override
    public final void onClick(View v) {
        ThemeApp.getTracker().a(com.google.a.a.a.aq.a("ui_action", "button_press", "visit_gplus").a());
        // Any RuntimeException from building or starting the intent, such as
        // ActivityNotFoundException, is printed, and the tap does nothing else.
        try {
            Intent i = new Intent("android.intent.action.VIEW").setData(Uri.parse(contactFragment.getString(R.string.app_gplus)));
            this.contactFragment.startActivity(i);
        }
        catch (RuntimeException ex) {
            ex.printStackTrace();
        }
    }
}
