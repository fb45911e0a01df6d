// Stand-in for Universal Image Loader's unlimited disk cache (obfuscated name): the folder it caches in.
package com.e.a.a.a.a;

import java.io.File;

public class c {
    public final File dir;

    public c(File dir) {
        this.dir = dir;
    }
}
