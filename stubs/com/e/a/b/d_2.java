// Stand-in for Universal Image Loader's DisplayImageOptions (obfuscated name); wraps UIL 1.9.5's options.
package com.e.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class d_2 {
    final DisplayImageOptions options;

    d_2(DisplayImageOptions options) {
        this.options = options;
    }
}
