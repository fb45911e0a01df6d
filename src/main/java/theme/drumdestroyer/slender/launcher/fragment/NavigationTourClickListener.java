/*
 * Button handler that logs a press and toggles the left drawer of the host, using HomeFragment's
 * pageIndex to remember the last action. The host activity must be a BaseDrawerActivity, or the
 * casts throw ClassCastException.
 */
package theme.drumdestroyer.slender.launcher.fragment;

import android.view.View;

import theme.drumdestroyer.slender.launcher.ThemeApp;
import theme.drumdestroyer.slender.launcher.fragment.drawer.BaseDrawerActivity;

final class NavigationTourClickListener implements View.OnClickListener {

    final HomeFragment fragment;
    NavigationTourClickListener(HomeFragment fragmentIn) {
        this.fragment = fragmentIn;
    }

    @Override
    public final void onClick(View view) {
        ThemeApp.getTracker().a(com.google.a.a.a.aq.a("ui_action", "button_press", "navigation_tour").a());
        // Toggles between the two states on every press
        if(fragment.pageIndex ==0){
            ((BaseDrawerActivity)fragment.getActivity()).openLeftDrawer();
            // 0 means the next press opens the drawer; any other value makes the next press close
            // it and reset to 0.
            fragment.pageIndex = 1;
        }else{
            ((BaseDrawerActivity)fragment.getActivity()).closeLeftDrawer();
            fragment.pageIndex = 0;
        }

    }
}
