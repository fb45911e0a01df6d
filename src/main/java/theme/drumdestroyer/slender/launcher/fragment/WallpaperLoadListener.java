/*
 * Drives a grid cell's progress bar around a thumbnail load: the bar is shown at zero when loading
 * starts and hidden when the load completes, fails or is cancelled.
 */
package theme.drumdestroyer.slender.launcher.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class WallpaperLoadListener extends SimpleImageLoadingListener {
    private final WallpaperFragment fragment;
    private final WallpaperViewHolder holder;

    WallpaperLoadListener(WallpaperFragment wallpaperfragment, WallpaperViewHolder wallpaperviewholder) {
        fragment = wallpaperfragment;
        holder = wallpaperviewholder;
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
        // Progress is reset before the bar is shown, so a recycled cell does not briefly show the
        // previous load's value.
        holder.progressBar.setProgress(0);
        holder.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // Only the bar is hidden here; the failure image comes from the display options built in
        // WallpaperFragment.
        holder.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        holder.progressBar.setVisibility(View.GONE);
    }

    /** A cancelled load ends as a failed one does. */
    @Override
    public final void onLoadingCancelled(String imageUri, View view) {
        onLoadingFailed(imageUri, view, null);
    }
}
