/*
 * A list view for cards that passes taps on to an OnCardClickListener. The listener gets the tap's
 * position as the card index, but only for cards marked clickable.
 */
package theme.drumdestroyer.slender.launcher.fragment.afollestad.cardsui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import theme.drumdestroyer.slender.launcher.fragment.afollestad.silk.views.list.SilkListView;

/**
 * A list of cards that tells a listener which clickable card was tapped.
 */
public class CardListView extends SilkListView {

    public interface OnCardClickListener {
        void onCardClick(int index, CardBase card, View view);
    }

    public CardListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCardClickListener(final OnCardClickListener listener) {
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every item must be a Card; any other CardBase would fail this cast.
                Card card = (Card) getItemAtPosition(position);
                // Taps on cards not marked clickable are dropped without a callback.
                if (card.clickable) listener.onCardClick(position, card, view);
            }
        });
    }
}
