// Stand-in for the support library's fragment manager implementation under its obfuscated name (android.support.v4.app.x).
package android.support.v4.app;

import android.app.Activity;

public class x extends w {
    x(Activity host) {
        super(host);
    }
}
