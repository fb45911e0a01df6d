/*
 * Passes each progress report of the wallpaper image load to the fragment's callback as progress
 * and max. A report is skipped when the fragment has detached and the callback is null.
 */
package theme.drumdestroyer.slender.launcher.fragment;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

final class ImageProgressListener implements ImageLoadingProgressListener {
    final WallpaperFullFragment fragment;

    ImageProgressListener(WallpaperFullFragment fullFragment) {
        fragment = fullFragment;
    }

    @Override
    public void onProgressUpdate(String imageUri, View view, int progress, int max) {
        if (fragment.callback != null) {
            fragment.callback.onLoadProgress(progress, max);
        }
    }
}
