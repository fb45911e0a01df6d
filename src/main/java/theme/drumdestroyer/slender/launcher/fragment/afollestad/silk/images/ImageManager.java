package theme.drumdestroyer.slender.launcher.fragment.afollestad.silk.images;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.ImageSize;

import theme.drumdestroyer.slender.launcher.ThemeApp;

/**
 * Loads images off the UI thread through the app's image loader and hands them to a listener.
 */
public class ImageManager {

    public boolean isEnabled() {
        return true;
    }

    public void load(String uri, ImageListener listener, ViewDimension dimension) {
        get(uri, listener, dimension, false);
    }

    /** The listener is called on the loading thread. */
    public void get(final String url, final ImageListener listener, final ViewDimension dimension, boolean animate) {
        // Each request gets a new thread. Both listener calls run on it, so any view update must
        // be posted to the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // With no dimension, no target size is passed to the loader.
                Bitmap bitmap = ThemeApp.getImageLoader().loadImageSync(url,
                        dimension == null ? null : new ImageSize(dimension.width, dimension.height));
                listener.onImageReceived(url, listener.processBitmap(bitmap));
            }
        }).start();
    }
}
