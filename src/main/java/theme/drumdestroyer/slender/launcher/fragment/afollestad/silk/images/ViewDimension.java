package theme.drumdestroyer.slender.launcher.fragment.afollestad.silk.images;

import theme.drumdestroyer.slender.launcher.fragment.afollestad.silk.views.image.SilkImageView;

/**
 * The measured size of the view an image is loaded for.
 */
public final class ViewDimension {

    final int width;
    final int height;

    /**
     * Measured sizes are 0 until the view has been measured, so build this after layout.
     */
    public ViewDimension(SilkImageView view) {
        this.width = view.getMeasuredWidth();
        this.height = view.getMeasuredHeight();
    }
}
