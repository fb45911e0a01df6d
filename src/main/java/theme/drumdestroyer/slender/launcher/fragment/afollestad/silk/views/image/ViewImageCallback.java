/*
 * Listener used for the fallback image. It sets the bitmap directly on the view in the calling
 * thread, with no URL check and no placeholder handling.
 */
package theme.drumdestroyer.slender.launcher.fragment.afollestad.silk.views.image;

import android.graphics.Bitmap;

import theme.drumdestroyer.slender.launcher.fragment.afollestad.silk.images.ImageListener;

final class ViewImageCallback implements ImageListener {

    final SilkImageView imageView;

    ViewImageCallback(SilkImageView view) {
        this.imageView = view;
    }

    @Override
    public final void onImageReceived(String url, Bitmap bitmap) {
        this.imageView.setImageBitmap(bitmap);
        // The view is forced to relayout and redraw only while loading is set.
        if (this.imageView.loading) {
            this.imageView.requestLayout();
            this.imageView.invalidate();
        }
        this.imageView.refreshState();
    }

    @Override
    public final Bitmap processBitmap(Bitmap bitmap) {
        return SilkImageView.transformBitmap(bitmap);
    }
}
