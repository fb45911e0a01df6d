/*
 * Wraps the pager's touch interception so that an IllegalArgumentException raised inside it is
 * printed and treated as "do not intercept".
 */
package theme.drumdestroyer.slender.launcher.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that swallows the IllegalArgumentException thrown while intercepting touch events.
 */
public class HackyViewPager extends ViewPager {
    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        boolean result;
        try {
            result = super.onInterceptTouchEvent(e);
        } catch (IllegalArgumentException e1){
            e1.printStackTrace();
            // Returning false leaves the event with the child views instead of starting a page
            // drag.
            result = false;
        }
        return result;
    }
}
