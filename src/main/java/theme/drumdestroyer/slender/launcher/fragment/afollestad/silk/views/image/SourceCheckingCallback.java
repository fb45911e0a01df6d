/*
 * Listener handed to the image manager for a view's source URL. It drops results that no longer
 * match the view's current URL and posts matching ones to the UI thread.
 */
package theme.drumdestroyer.slender.launcher.fragment.afollestad.silk.views.image;

import android.graphics.Bitmap;

import theme.drumdestroyer.slender.launcher.fragment.afollestad.silk.images.ImageListener;
import theme.drumdestroyer.slender.launcher.fragment.afollestad.silk.images.ViewDimension;

final class SourceCheckingCallback implements ImageListener {

    final SilkImageView view;
    final ViewDimension dimension;

    SourceCheckingCallback(SilkImageView view, ViewDimension dimension) {
        this.view = view;
        this.dimension = dimension;
    }

    @Override
    public final void onImageReceived(String url, final Bitmap bitmap) {
        // A stale result is discarded, for example one for url A after currentUrl has become B. A
        // null currentUrl accepts any url.
        if (view.currentUrl != null && !view.currentUrl.equals(url)) {
            view.refreshState();
            return;
        }
        view.post(new SetBitmapRunnable(this, bitmap, url));
    }

    @Override
    public final Bitmap processBitmap(Bitmap bitmap) {
        return SilkImageView.transformBitmap(bitmap);
    }
}
