/*
 * Holds a grid cell's thumbnail and progress views, kept in the cell's tag for reuse.
 */
package theme.drumdestroyer.slender.launcher.fragment;

import android.widget.ImageView;
import android.widget.ProgressBar;

final class WallpaperViewHolder {

    ImageView thumbView;
    ProgressBar progressBar;

    WallpaperViewHolder() {
    }

}
