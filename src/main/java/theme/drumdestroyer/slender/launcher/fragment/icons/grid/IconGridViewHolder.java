/*
 * Holds an icon grid cell's thumbnail, progress bar and overlay views between bindings.
 */
package theme.drumdestroyer.slender.launcher.fragment.icons.grid;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

final class IconGridViewHolder
{
    ImageView thumb;
    ProgressBar progress;
    View overlay;

    IconGridViewHolder()
    {
    }
}
