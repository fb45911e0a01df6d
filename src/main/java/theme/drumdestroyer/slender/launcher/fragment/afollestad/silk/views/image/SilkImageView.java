package theme.drumdestroyer.slender.launcher.fragment.afollestad.silk.views.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import theme.drumdestroyer.slender.launcher.fragment.afollestad.silk.images.ImageManager;
import theme.drumdestroyer.slender.launcher.fragment.afollestad.silk.images.ViewDimension;

/**
 * {@link ImageView} whose image is loaded through the Silk image manager once the
 * view has been given a size. Without a source the fallback image is loaded.
 */
public class SilkImageView extends ImageView {

    protected String currentUrl;
    View placeholderView;
    protected boolean loading;

    private boolean cacheEnabled = true;
    private boolean animateLoad = true;
    private String sourceUrl;
    private ImageManager manager;

    public SilkImageView(Context context) {
        super(context);
    }

    public SilkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SilkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected final void refreshState() {
        if (manager != null && !manager.isEnabled()) {
        }
    }

    /**
     * Loading is driven by size changes so that ViewDimension can read the view's size. Without a
     * manager, nothing is loaded.
     */
    @Override
    protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (manager == null) return;
        // A null, empty or whitespace-only source loads the fallback image instead of a URL.
        if (this.sourceUrl == null || this.sourceUrl.trim().isEmpty()) {
            // No source set, show the fallback image
            if (manager == null)
                throw new IllegalStateException("You cannot load the fallback image until you have set a SilkImageManager via setManager().");
            refreshState();
            manager.load("aimage://fallback_image", new ViewImageCallback(this), new ViewDimension(this));
            return;
        }
        // Both dimensions being zero means the view has not been measured yet, so loading waits
        // for a later size change.
        if (getMeasuredWidth() == 0 && getMeasuredHeight() == 0) {
            refreshState();
            return;
        }

        // Set before the request starts. SourceCheckingCallback compares results against it and
        // drops any that belong to a source replaced since.
        currentUrl = this.sourceUrl;
        ViewDimension dimension = null;
        // When caching is disabled, dimension stays null for both the callback and get().
        if (cacheEnabled) dimension = new ViewDimension(this);

        // While loading, the placeholder takes this view's place. SetBitmapRunnable swaps them
        // back.
        if(placeholderView != null){placeholderView.setVisibility(VISIBLE); this.setVisibility(GONE); }

        manager.get(this.sourceUrl, new SourceCheckingCallback(this, dimension), dimension, animateLoad);
    }

    /**
     * Shared hook for both callbacks' processBitmap. It currently returns the bitmap unchanged.
     */
    protected static Bitmap transformBitmap(Bitmap src) {
        return src;
    }
}
