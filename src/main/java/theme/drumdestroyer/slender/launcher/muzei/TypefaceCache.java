package theme.drumdestroyer.slender.launcher.muzei;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * A cache used to hold loaded Typefaces so we don't have to reload them each time
 */
public final class TypefaceCache {

    private static final Map cache = new HashMap();

    /**
     * Retrieves a Typeface from a cache if it's already in memory. Otherwise, it loads and caches
     * it.
     * 
     * @param context
     * @param assetPath the name of the asset.
     * @return the cached Typeface
     */
    public static Typeface getTypeface(final Context context, final String assetPath) {
        // Locking on the map makes the check-and-load atomic, so concurrent callers load each
        // asset only once.
        synchronized (cache) {
            if (!cache.containsKey(assetPath)) {
                // The application context keeps activities out of the cache. If the load throws,
                // nothing is cached for that path.
                final Typeface typeface =
                        Typeface.createFromAsset(context.getApplicationContext().getAssets(), assetPath);
                cache.put(assetPath, typeface);
            }

            return (Typeface) cache.get(assetPath);
        }
    }
}
