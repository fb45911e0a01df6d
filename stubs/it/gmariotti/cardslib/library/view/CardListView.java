// Stand-in for cardslib's CardListView (usable in layout XML): a list of cards, shown through an outer adapter.
package it.gmariotti.cardslib.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import it.gmariotti.cardslib.library.a.h;

public class CardListView extends ListView {
    public CardListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the cards of the card adapter through the outer adapter that wraps it. */
    public void a(com.nhaarman.listviewanimations.swinginadapters.AnimationAdapter outer, h cards) {
        // Ignores cards, unlike cardslib, whose view also links that adapter to this list.
        setAdapter(outer);
    }
}
