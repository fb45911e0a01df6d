/*
 * Drawer toggle that keeps the action bar title and options menu in step with the drawers and
 * slides the content frame alongside a moving drawer. Closing shows the activity's currentTitle,
 * opening shows originalTitle, and both rebuild the menu and resync the indicator. It reads and
 * writes fields of BaseDrawerActivity directly, including leftOffset on old platforms.
 */
package theme.drumdestroyer.slender.launcher.fragment.drawer;

import android.app.Activity;
import android.os.Build;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.animation.TranslateAnimation;

import theme.drumdestroyer.slender.launcher.R;

final class NavDrawerToggle extends ActionBarDrawerToggle {
    final BaseDrawerActivity navActivity;

    /**
     * onCreate passes the same activity for both navActivity and activity; navActivity is kept for
     * field access.
     */
    NavDrawerToggle(BaseDrawerActivity navActivity, Activity activity, DrawerLayout drawerLayout, int icon, int openRes, int closeRes) {
        super(activity, drawerLayout, icon, openRes, closeRes);
        this.navActivity = navActivity;
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        navActivity.getActionBar().setTitle(navActivity.currentTitle);
        navActivity.invalidateOptionsMenu();
        navActivity.drawerToggle.syncState();
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        navActivity.getActionBar().setTitle(navActivity.originalTitle);
        navActivity.invalidateOptionsMenu();
        navActivity.drawerToggle.syncState();
    }

    @Override
    public final void onDrawerSlide(View drawerView, float slideOffset) {
        if (drawerView.getId() == R.id.left_drawer) {
            // A left drawer moves the content right by the drawer width times the offset. For
            // example, a 300 px drawer at 0.5 gives 150 px.
            float moveFactor = navActivity.drawerList.getWidth() * slideOffset;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                navActivity.contentFrame.setTranslationX(moveFactor);
            } else {
                // Before Honeycomb, a zero-length animation that is kept after it ends takes the
                // place of translation. It starts from the last offset stored in leftOffset.
                TranslateAnimation anim = new TranslateAnimation(navActivity.leftOffset, moveFactor, 0, 0);
                anim.setDuration(0);
                anim.setFillAfter(true);
                navActivity.contentFrame.startAnimation(anim);
                navActivity.leftOffset = moveFactor;
            }
        } else {
            // Any other drawer counts as the right one and moves the content left. For example, a
            // 300 px drawer at 0.5 gives -150 px.
            float moveFactor = navActivity.rightDrawerList.getWidth() * slideOffset * -1;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                navActivity.contentFrame.setTranslationX(moveFactor);
            } else {
                TranslateAnimation anim = new TranslateAnimation(navActivity.leftOffset, moveFactor, 0, 0);
                anim.setDuration(0);
                anim.setFillAfter(true);
                navActivity.contentFrame.startAnimation(anim);
                navActivity.leftOffset = moveFactor;
            }
        }
    }
}
