/*
 * Keeps a right menu row's label and icon views for recycled rows.
 */
package theme.drumdestroyer.slender.launcher.fragment.drawer;

import android.widget.ImageView;
import android.widget.TextView;

final class RightViewHolder
{
    TextView label;
    ImageView icon;

    RightViewHolder()
    {
    }
}
