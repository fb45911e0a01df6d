// Stand-in for cardslib's CardThumbnail (obfuscated name): a drawable or a bitmap from a source.
package it.gmariotti.cardslib.library.a;

import android.content.Context;
import android.widget.ImageView;

public class q {
    private int drawable;
    private r source;

    public q(Context context) {
    }

    public void a(int drawable) {
        this.drawable = drawable;
    }

    public void a(r source) {
        this.source = source;
    }

    void bind(ImageView view) {
        if (source != null) view.setImageBitmap(source.b());
        else view.setImageResource(drawable);
    }
}
