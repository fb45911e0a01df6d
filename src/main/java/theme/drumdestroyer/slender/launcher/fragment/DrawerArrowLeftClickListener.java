/*
 * Opens the host activity's left drawer when the left arrow is tapped, first handing the app
 * tracker an event tagged "drawer_arrow_left".
 */
package theme.drumdestroyer.slender.launcher.fragment;

import android.view.View;

import theme.drumdestroyer.slender.launcher.ThemeApp;
import theme.drumdestroyer.slender.launcher.fragment.drawer.BaseDrawerActivity;

final class DrawerArrowLeftClickListener implements View.OnClickListener {
    final HomeFragment homeFragment;

    DrawerArrowLeftClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onClick(View v) {
        // The event goes out before the drawer opens. The cast below needs the host activity to be
        // a BaseDrawerActivity, or the tap throws ClassCastException.
        ThemeApp.getTracker().a(com.google.a.a.a.aq.a("ui_action", "button_press", "drawer_arrow_left").a());
        ((BaseDrawerActivity) this.homeFragment.getActivity()).openLeftDrawer();
    }
}
