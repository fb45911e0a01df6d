/*
 * Picks a cache directory, external storage if available and internal otherwise, creates it, and
 * maps string keys to .jpeg files inside it.
 */
package theme.drumdestroyer.slender.launcher.fragment.afollestad.silk.cache;

import android.content.Context;

import java.io.File;

public final class FileCache
{
    private static File cacheDir;
    private final Context context;

    public FileCache(Context context)
    {
        this.context = context;
        cacheDir = context.getExternalCacheDir();
        if (cacheDir == null)
            cacheDir = context.getCacheDir();
        cacheDir.mkdirs();
    }

    /**
     * Key "a" maps to a.jpeg in the directory set by the most recent FileCache constructor call.
     */
    public static File cacheFile(String key)
    {
        return new File(cacheDir, key + ".jpeg");
    }
}
