/*
 * Turns the image loader's byte progress into a percentage on a grid cell's progress bar.
 */
package theme.drumdestroyer.slender.launcher.fragment;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

final class WallpaperProgressListener implements ImageLoadingProgressListener {
    private final WallpaperFragment fragment;
    private final WallpaperViewHolder holder;

    WallpaperProgressListener(WallpaperFragment wallpaperfragment, WallpaperViewHolder wallpaperviewholder) {
        fragment = wallpaperfragment;
        holder = wallpaperviewholder;
    }

    @Override
    public final void onProgressUpdate(String imageUri, View view, int i, int j) {
        // i is bytes loaded and j the total: 250 of 1000 gives round(25.0) = 25, and a full load
        // gives 100.
        holder.progressBar.setProgress(Math.round((100F * (float) i) / (float) j));
    }
}
