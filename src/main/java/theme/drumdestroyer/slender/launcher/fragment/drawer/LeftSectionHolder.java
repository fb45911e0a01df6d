/*
 * Caches a section row's label view, tied to the left adapter that built it.
 */
package theme.drumdestroyer.slender.launcher.fragment.drawer;

import android.widget.TextView;

final class LeftSectionHolder
{
    final DrawerLeftAdapter adapter;
    TextView label;

    LeftSectionHolder(DrawerLeftAdapter leftAdapter)
    {
        adapter = leftAdapter;
    }
}
