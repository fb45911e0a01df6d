// Stand-in for the support library's ActionBarDrawerToggle (android.support.v4.app.ActionBarDrawerToggle), handed on to androidx.legacy.app.ActionBarDrawerToggle.
package android.support.v4.app;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

public class ActionBarDrawerToggle extends androidx.legacy.app.ActionBarDrawerToggle {
    private final Activity activity;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, int drawerImageRes, int openRes, int closeRes) {
        super(activity, drawerLayout, drawerImageRes, openRes, closeRes);
        this.activity = activity;
    }

    /** onConfigurationChanged */
    public void b() {
        onConfigurationChanged(activity.getResources().getConfiguration());
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        c();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        d();
    }

    /** Drawer opened. */
    public void c() {
    }

    /** Drawer closed. */
    public void d() {
    }
}
