package theme.drumdestroyer.slender.launcher.fragment;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Drives a row's progress bar through an image load: reset and show when the load starts, hide it
 * in the other two callbacks.
 */
final class WallpaperLoadListener extends com.e.a.b.a.m {
    private final WallpaperFragment fragment;
    private final WallpaperViewHolder holder;

    WallpaperLoadListener(WallpaperFragment wallpaperfragment, WallpaperViewHolder wallpaperviewholder) {
        fragment = wallpaperfragment;
        holder = wallpaperviewholder;
    }

    @Override
    public final void a() {
        // Reset to 0 first, so a reused row doesn't show the previous image's progress.
        holder.progressBar.setProgress(0);
        holder.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void b() {
        holder.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void a(Bitmap bitmap) {
        holder.progressBar.setVisibility(View.GONE);
    }
}
