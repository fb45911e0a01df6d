// Stand-in for the support library's FragmentActivity under its obfuscated name (android.support.v4.app.q).
package android.support.v4.app;

public class q extends FragmentActivity {
}
