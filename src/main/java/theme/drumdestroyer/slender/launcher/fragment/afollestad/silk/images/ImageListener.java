package theme.drumdestroyer.slender.launcher.fragment.afollestad.silk.images;

import android.graphics.Bitmap;

/**
 * Receives an image the {@link ImageManager} loaded, after it has passed through processBitmap.
 */
public interface ImageListener {

    /**
     * Receives the bitmap returned by processBitmap, on the loading thread.
     */
    void onImageReceived(String url, Bitmap bitmap);

    /**
     * Runs before onImageReceived on the same thread; its result is what onImageReceived gets.
     */
    Bitmap processBitmap(Bitmap bitmap);
}
