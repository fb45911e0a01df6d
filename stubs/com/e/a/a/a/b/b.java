// Stand-in for Universal Image Loader's MD5 cache file-name generator (obfuscated name); UIL 1.9.5's own.
package com.e.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

public class b extends Md5FileNameGenerator {
}
