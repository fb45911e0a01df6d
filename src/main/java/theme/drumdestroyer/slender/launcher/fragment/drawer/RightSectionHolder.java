/*
 * Caches a right drawer section row's label, linked to its creating adapter.
 */
package theme.drumdestroyer.slender.launcher.fragment.drawer;

import android.widget.TextView;

final class RightSectionHolder
{
    final DrawerRightAdapter adapter;
    TextView label;

    RightSectionHolder(DrawerRightAdapter rightAdapter)
    {
        adapter = rightAdapter;
    }
}
