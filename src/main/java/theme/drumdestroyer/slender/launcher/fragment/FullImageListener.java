/*
 * Forwards image loader events for the full-size wallpaper to the fragment's callback. Failure and
 * cancellation both end with onImageLoaded, so the host's loading state closes either way. Only a
 * completed load calls updateTargetSize to build the bitmap for applying.
 */
package theme.drumdestroyer.slender.launcher.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class FullImageListener extends SimpleImageLoadingListener {
    final WallpaperFullFragment fragment;

    FullImageListener(WallpaperFullFragment fullFragment) {
        fragment = fullFragment;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        if (fragment.callback != null) {
            fragment.callback.onImageLoadStarted();
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        if (fragment.callback != null) {
            fragment.callback.onImageLoaded();
        }
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (fragment.callback != null) {
            fragment.callback.onImageLoaded();
        }
        // This runs even when the callback is null, because updateTargetSize needs only activity
        // and wallpaperData, and onDetach leaves both in place.
        fragment.updateTargetSize();
    }

    /** A cancelled load ends as a failed one does. */
    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        onLoadingFailed(imageUri, view, null);
    }
}
