// Stand-in for cardslib's CardThumbnail custom source (obfuscated name).
package it.gmariotti.cardslib.library.a;

import android.graphics.Bitmap;

public interface r {
    /** Cache key of the image. */
    String a();

    Bitmap b();
}
