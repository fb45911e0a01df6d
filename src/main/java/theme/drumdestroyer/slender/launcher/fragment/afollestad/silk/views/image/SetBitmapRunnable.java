/*
 * Applies a fetched bitmap to the owning SilkImageView on the UI thread after
 * SourceCheckingCallback posts it, then hides any placeholder and shows the image view again.
 */
package theme.drumdestroyer.slender.launcher.fragment.afollestad.silk.views.image;

import android.graphics.Bitmap;
import android.view.View;

import theme.drumdestroyer.slender.launcher.fragment.afollestad.silk.images.ImageUtils;

final class SetBitmapRunnable implements Runnable {

    final SourceCheckingCallback owner;
    final Bitmap bitmap;
    final String url;

    SetBitmapRunnable(SourceCheckingCallback owner, Bitmap bitmap, String url) {
        this.owner = owner;
        this.bitmap = bitmap;
        this.url = url;
    }

    @Override
    public final void run() {
        owner.view.setImageBitmap(bitmap);
        // The view is forced to relayout and redraw only while its loading flag is set.
        if (owner.view.loading) {
            owner.view.requestLayout();
            owner.view.invalidate();
        }
        // This reverses the visibility swap SilkImageView makes before the request, when it shows
        // the placeholder and hides itself.
        if(owner.view.placeholderView != null){
            owner.view.placeholderView.setVisibility(View.GONE);
            owner.view.setVisibility(View.VISIBLE);
        }
        owner.view.refreshState();
    }
}
