// Stand-in for the support library's DrawerLayout (android.support.v4.widget.DrawerLayout), handed on to androidx.drawerlayout.widget.DrawerLayout, which has the same members.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;

public class DrawerLayout extends androidx.drawerlayout.widget.DrawerLayout {
    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
