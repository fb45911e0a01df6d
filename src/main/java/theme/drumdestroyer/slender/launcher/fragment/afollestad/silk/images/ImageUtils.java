package theme.drumdestroyer.slender.launcher.fragment.afollestad.silk.images;

/**
 * Cache keys of loaded images.
 */
public final class ImageUtils {

    /** The key of an image: its address, and the target size when there is one. */
    public static String getKey(String url, ViewDimension dimension) {
        // Built from the hash, not the address itself. Example: a 120 by 80 dimension gives "<hex
        // hash>_120x80".
        String key = Integer.toHexString(url.hashCode());
        return dimension == null ? key : key + "_" + dimension.width + "x" + dimension.height;
    }
}
