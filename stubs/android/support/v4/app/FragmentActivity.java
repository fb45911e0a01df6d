// Stand-in for the support library's FragmentActivity (android.support.v4.app.FragmentActivity): a plain Activity whose support fragment manager wraps the platform one.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    private final FragmentManager supportFragmentManager = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return supportFragmentManager;
    }
}
