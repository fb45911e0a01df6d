/*
 * Caches a left menu row's label and icon for reuse across bindings.
 */
package theme.drumdestroyer.slender.launcher.fragment.drawer;

import android.widget.ImageView;
import android.widget.TextView;

final class LeftViewHolder
{
    TextView label;
    ImageView icon;

    LeftViewHolder()
    {
    }
}
