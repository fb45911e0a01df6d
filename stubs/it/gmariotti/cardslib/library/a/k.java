// Stand-in for cardslib's CardExpand (obfuscated name): the area a card's header button opens, from the app's expand layout.
package it.gmariotti.cardslib.library.a;

import android.content.Context;
import android.view.View;

public class k {
    private final Context context;

    public k(Context context) {
        this.context = context;
    }

    /** Binds the expand area's inner view. */
    public void a(View view) {
    }

    public Context l() {
        return context;
    }
}
