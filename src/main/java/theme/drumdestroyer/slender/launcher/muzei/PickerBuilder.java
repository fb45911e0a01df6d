/*
 * Plain holder of the values used to open a MuzeiPickerDialog; callers fill its fields directly.
 */
package theme.drumdestroyer.slender.launcher.muzei;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.Vector;

public final class PickerBuilder {
    Integer themeResId;
    int referenceKey;
    FragmentManager fragmentManager;
    Fragment targetFragment;
    Vector listeners = new Vector();
}
