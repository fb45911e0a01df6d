// Stand-in for the support library's DrawerLayout (android.support.v4.widget.DrawerLayout), handed on to androidx.drawerlayout.widget.DrawerLayout.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

public class DrawerLayout extends androidx.drawerlayout.widget.DrawerLayout {
    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** openDrawer */
    public void d(View drawer) {
        openDrawer(drawer);
    }

    /** closeDrawer */
    public void e(View drawer) {
        closeDrawer(drawer);
    }

    /** isDrawerOpen, asked of the drawer's own DrawerLayout. */
    public static boolean f(View drawer) {
        return ((androidx.drawerlayout.widget.DrawerLayout) drawer.getParent()).isDrawerOpen(drawer);
    }

    /** setDrawerShadow for the start edge. */
    public void setDrawerShadow$255f295(int resId) {
        setDrawerShadow(resId, Gravity.START);
    }
}
