// Stand-in for Universal Image Loader's ImageLoaderConfiguration.Builder (obfuscated name); hands on to UIL 1.9.5.
package com.e.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class h {
    private final ImageLoaderConfiguration.Builder builder;
    private java.io.File cacheDir;
    private com.e.a.a.a.b.b names;

    public h(Context context) {
        builder = new ImageLoaderConfiguration.Builder(context);
    }

    /** Thread pool size. */
    public h a(int threads) {
        builder.threadPoolSize(threads);
        return this;
    }

    /** Keeps one size of each image in the memory cache (the role its place in the chain suggests). */
    public h a() {
        builder.denyCacheImageMultipleSizesInMemory();
        return this;
    }

    public h a(com.e.a.a.a.a.c diskCache) {
        cacheDir = diskCache.dir;
        return this;
    }

    public h a(com.e.a.a.a.b.b nameGenerator) {
        names = nameGenerator;
        return this;
    }

    public h a(com.e.a.b.a.l order) {
        builder.tasksProcessingOrder(QueueProcessingType.valueOf(order.name()));
        return this;
    }

    public h a(d_2 defaults) {
        builder.defaultDisplayImageOptions(defaults.options);
        return this;
    }

    public ImageLoaderConfiguration b() {
        if (cacheDir != null) {
            builder.diskCache(new UnlimitedDiskCache(cacheDir, null, names));
        }
        return builder.build();
    }
}
