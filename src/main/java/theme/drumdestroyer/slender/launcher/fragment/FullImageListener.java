package theme.drumdestroyer.slender.launcher.fragment;

import android.graphics.Bitmap;

/**
 * Forwards load start and completion to the callback; on completion it also computes the target
 * size and crop.
 */
final class FullImageListener extends com.e.a.b.a.m {
    final WallpaperFullFragment fragment;

    FullImageListener(WallpaperFullFragment fullFragment) {
        fragment = fullFragment;
    }

    @Override
    public void a() {
        if (fragment.callback != null) {
            fragment.callback.onImageLoadStarted();
        }
    }

    @Override
    public void b() {
        if (fragment.callback != null) {
            fragment.callback.onImageLoaded();
        }
    }

    @Override
    public void a(Bitmap loadedImage) {
        if (fragment.callback != null) {
            fragment.callback.onImageLoaded();
        }
        // This runs even without a callback, so croppedBitmap is set before Apply can be used.
        fragment.updateTargetSize();
    }
}
