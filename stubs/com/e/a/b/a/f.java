// Stand-in for Universal Image Loader's ImageLoadingProgressListener (obfuscated name).
package com.e.a.b.a;

public interface f {
    void a(int current, int total);
}
