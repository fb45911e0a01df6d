// Stand-in for Universal Image Loader's DisplayImageOptions.Builder (obfuscated name); builds UIL 1.9.5's options.
package com.e.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class e_2 {
    /** Image shown while loading. */
    public int b;
    /** Image shown for an empty URI or on failure. */
    public int c;
    /** Reset the view before loading. */
    public boolean g_3;
    /** Cache in memory. */
    public boolean h;
    /** Cache on disk. */
    public boolean i;
    /** Honour the EXIF orientation. */
    public boolean m;
    private Bitmap.Config config = Bitmap.Config.ARGB_8888;

    public e_2 a(Bitmap.Config bitmapConfig) {
        config = bitmapConfig;
        return this;
    }

    public d_2 a() {
        return new d_2(new DisplayImageOptions.Builder().showImageOnLoading(b).showImageForEmptyUri(c)
                .showImageOnFail(c).resetViewBeforeLoading(g_3).cacheInMemory(h).cacheOnDisk(i)
                .considerExifParams(m).bitmapConfig(config).build());
    }
}
