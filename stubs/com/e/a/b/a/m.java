// Stand-in for Universal Image Loader's SimpleImageLoadingListener (obfuscated name): maps UIL 1.9.5's callbacks.
package com.e.a.b.a;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public abstract class m implements ImageLoadingListener {
    /** Load started. */
    public void a() {
    }

    /** Load failed or cancelled. */
    public void b() {
    }

    /** Load done. */
    public void a(Bitmap bitmap) {
    }

    @Override
    public final void onLoadingStarted(String uri, View view) {
        a();
    }

    @Override
    public final void onLoadingFailed(String uri, View view, FailReason reason) {
        b();
    }

    @Override
    public final void onLoadingComplete(String uri, View view, Bitmap bitmap) {
        a(bitmap);
    }

    @Override
    public final void onLoadingCancelled(String uri, View view) {
        b();
    }
}
