// Stand-in for Universal Image Loader's ImageLoader (obfuscated name); hands the work on to UIL 1.9.5.
package com.e.a.b;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

public class f_2 {
    private static final f_2 INSTANCE = new f_2();

    public static f_2 a() {
        return INSTANCE;
    }

    public boolean b() {
        return ImageLoader.getInstance().isInited();
    }

    public void a(ImageLoaderConfiguration config) {
        ImageLoader.getInstance().init(config);
    }

    public void c() {
        ImageLoader.getInstance().clearMemoryCache();
    }

    public void d() {
        ImageLoader.getInstance().clearDiskCache();
    }

    public void a(String uri, ImageView view, d_2 options, com.e.a.b.a.m listener, final com.e.a.b.a.f progress) {
        ImageLoader.getInstance().displayImage(uri, view, options == null ? null : options.options, listener,
                progress == null ? null : new ImageLoadingProgressListener() {
                    @Override
                    public void onProgressUpdate(String imageUri, View view, int current, int total) {
                        progress.a(current, total);
                    }
                });
    }

    public Bitmap a(String uri, com.e.a.b.a.h size) {
        return ImageLoader.getInstance().loadImageSync(uri, size);
    }
}
