// Stand-in for Universal Image Loader's ImageSize (obfuscated name): the target size of a load.
package com.e.a.b.a;

import com.nostra13.universalimageloader.core.assist.ImageSize;

public class h extends ImageSize {
    public h(int width, int height) {
        super(width, height);
    }
}
