// Stand-in for the support library's DialogFragment under its real name (android.support.v4.app.DialogFragment); the work is in m.
package android.support.v4.app;

public class DialogFragment extends m {
}
