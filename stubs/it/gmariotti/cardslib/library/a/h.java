// Stand-in for cardslib's CardArrayAdapter (obfuscated name): one CardView per card.
package it.gmariotti.cardslib.library.a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import it.gmariotti.cardslib.library.view.CardView;

public class h extends BaseAdapter {
    private final Context context;
    private final List cards;

    public h(Context context, List cards) {
        this.context = context;
        this.cards = cards;
    }

    /** Selects every selectable card, without telling its listeners. */
    public void b() {
        for (Object card : cards) ((a_2) card).selected = ((a_2) card).selectable;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public Object getItem(int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CardView view = convertView instanceof CardView ? (CardView) convertView : new CardView(context);
        view.setCard((a_2) cards.get(position));
        return view;
    }
}
