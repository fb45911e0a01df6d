package theme.drumdestroyer.slender.launcher.wallpaper.core.crop;

import android.content.Intent;
import android.net.Uri;

/**
 * A crop request: an intent for CropImageActivity carrying the source image as its data; the
 * caller adds "output", "aspect_x"/"aspect_y" and "max_x"/"max_y".
 */
public final class CropRequest {
    /**
     * Left public and mutable so the caller can add its extras to this same intent.
     */
    public Intent intent;

    public CropRequest(Uri source) {
        intent = new Intent().setData(source);
    }
}
