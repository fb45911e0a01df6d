/*
 * Caches a dock cell's thumbnail, progress bar and overlay for recycled rows.
 */
package theme.drumdestroyer.slender.launcher.fragment.icons.grid;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

final class DocksViewHolder
{
    ImageView thumb;
    ProgressBar progress;
    View overlay;

    DocksViewHolder()
    {
    }
}
