// Stand-in for the support library's ActionBarDrawerToggle (android.support.v4.app.ActionBarDrawerToggle), handed on to androidx.legacy.app.ActionBarDrawerToggle, which has the same members.
package android.support.v4.app;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;

public class ActionBarDrawerToggle extends androidx.legacy.app.ActionBarDrawerToggle {
    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, int drawerImageRes, int openRes, int closeRes) {
        super(activity, drawerLayout, drawerImageRes, openRes, closeRes);
    }
}
