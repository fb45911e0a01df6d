// Stand-in for cardslib's CardHeader (obfuscated name): binds the app's header inner layout, may show the expand button.
package it.gmariotti.cardslib.library.a;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class l {
    private final Context context;
    String title;
    boolean expandButton;

    public l(Context context) {
        this.context = context;
    }

    /** Binds the header's inner view; by default shows the title. */
    public void a(View view) {
        if (view instanceof TextView) ((TextView) view).setText(title);
    }

    public void a(String title) {
        this.title = title;
    }

    /** Shows the button that opens and closes the card's expand area. */
    public void e() {
        expandButton = true;
    }

    public Context l() {
        return context;
    }
}
