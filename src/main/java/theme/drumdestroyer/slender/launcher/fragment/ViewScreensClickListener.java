/*
 * Button handler that logs a press and shows a new ScreensFragment, tagged ScreensFrag, in the
 * content_frame container.
 */
package theme.drumdestroyer.slender.launcher.fragment;

import android.view.View;

import theme.drumdestroyer.slender.launcher.R;
import theme.drumdestroyer.slender.launcher.ThemeApp;

final class ViewScreensClickListener implements View.OnClickListener{
    final HomeFragment fragment;

    ViewScreensClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        ThemeApp.getTracker().a(com.google.a.a.a.aq.a("ui_action", "button_press", "view_screens").a());
        // replace removes the fragments now in content_frame; because the transaction is not added
        // to the back stack, Back does not bring them back.
        this.fragment.getFragmentManager().beginTransaction().replace(R.id.content_frame, new ScreensFragment(), "ScreensFrag").commit();
    }
}
