package theme.drumdestroyer.slender.launcher.fragment.afollestad.cardsui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import theme.drumdestroyer.slender.launcher.R;
import theme.drumdestroyer.slender.launcher.fragment.afollestad.silk.adapters.SilkAdapter;

/**
 * Adapter of cards, each shown with the fragment_launcher_cards layout.
 */
public class CardAdapter extends SilkAdapter {

    /** Title colour; 0 keeps the layout's. */
    public int a;
    public Context b;

    public CardAdapter(Context context, byte unused) {
        this.b = context;
    }

    /** Empties the adapter. */
    public void a() {
        items.clear();
        notifyDataSetChanged();
    }

    public void a(Card card) {
        items.add(card);
        notifyDataSetChanged();
    }

    @Override
    public View a(int index, View recycled, theme.drumdestroyer.slender.launcher.fragment.afollestad.silk.b.SilkItem item) {
        return a(index, recycled, (Card) item);
    }

    public View a(int index, View recycled, Card card) {
        View view = recycled != null ? recycled : LayoutInflater.from(b).inflate(R.layout.fragment_launcher_cards, null);
        TextView title = (TextView) view.findViewById(R.id.card_title);
        title.setText(card.title);
        if (a != 0) title.setTextColor(a);
        ((TextView) view.findViewById(R.id.card_details)).setText(card.details);
        ((TextView) view.findViewById(R.id.card_label)).setText(card.label);
        ImageView thumbnail = (ImageView) view.findViewById(R.id.card_image);
        thumbnail.setVisibility(a(thumbnail, card) ? View.VISIBLE : View.GONE);
        return view;
    }

    /** Fills the card's thumbnail; returns whether it did (else the thumbnail is hidden). */
    protected boolean a(ImageView thumbnail, CardBase card) {
        return false;
    }
}
