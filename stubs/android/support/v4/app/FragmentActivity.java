// Stand-in for the support library's FragmentActivity (android.support.v4.app.FragmentActivity): a plain Activity whose fragment manager wraps the platform one.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    public x supportFragmentManager = new x(this);
    public x b_3 = supportFragmentManager;

    public x d() {
        return supportFragmentManager;
    }
}
