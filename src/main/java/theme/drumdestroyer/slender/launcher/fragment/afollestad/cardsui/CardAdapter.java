/*
 * Shows cards in a list. add and clear change the inherited item list and tell the list view to
 * redraw. getItemView casts each item to Card and fills in the title, details, label and
 * thumbnail. The thumbnail stays hidden unless a subclass's loadThumbnail returns true.
 */
package theme.drumdestroyer.slender.launcher.fragment.afollestad.cardsui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import theme.drumdestroyer.slender.launcher.R;
import theme.drumdestroyer.slender.launcher.fragment.afollestad.silk.adapters.SilkAdapter;
import theme.drumdestroyer.slender.launcher.fragment.afollestad.silk.b.SilkItem;

/**
 * Adapter of cards, each shown with the fragment_launcher_cards layout.
 */
public class CardAdapter extends SilkAdapter {

    /** Title colour; 0 keeps the layout's. */
    public int titleColor;
    /**
     * Used to inflate the card layout.
     */
    public Context context;

    public CardAdapter(Context context) {
        this.context = context;
    }

    /** Empties the adapter. */
    public void clear() {
        items.clear();
        // Without this notification the list view keeps showing the old rows.
        notifyDataSetChanged();
    }

    public void add(Card card) {
        items.add(card);
        notifyDataSetChanged();
    }

    @Override
    public View getItemView(int index, View recycled, SilkItem item) {
        return getCardView(index, recycled, (Card) item);
    }

    public View getCardView(int index, View recycled, Card card) {
        // A recycled view already has the card layout, so only its texts and image are reset. New
        // views are inflated with no parent.
        View view = recycled != null ? recycled : LayoutInflater.from(context).inflate(R.layout.fragment_launcher_cards, null);
        TextView title = (TextView) view.findViewById(R.id.card_title);
        title.setText(card.title);
        if (titleColor != 0) title.setTextColor(titleColor);
        ((TextView) view.findViewById(R.id.card_details)).setText(card.details);
        ((TextView) view.findViewById(R.id.card_label)).setText(card.label);
        ImageView thumbnail = (ImageView) view.findViewById(R.id.card_image);
        // Here loadThumbnail always returns false, so every image is hidden unless a subclass
        // overrides it.
        thumbnail.setVisibility(loadThumbnail(thumbnail, card) ? View.VISIBLE : View.GONE);
        return view;
    }

    /** Fills the card's thumbnail; returns whether it did (else the thumbnail is hidden). */
    protected boolean loadThumbnail(ImageView thumbnail, CardBase card) {
        return false;
    }
}
