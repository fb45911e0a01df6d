// Stand-in for cardslib's Card (obfuscated name): header, thumbnail, inner layout, expand area and selection.
package it.gmariotti.cardslib.library.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import theme.drumdestroyer.slender.launcher.R;

/**
 * A title given to a(String) is dropped and a(ViewGroup, View) binds nothing, unlike cardslib's
 * Card, which keeps the title and by default writes it into the inner layout's simple title view.
 */
public class a_2 {
    public Context s;
    final int innerLayout;
    l header;
    q thumbnail;
    k expand;
    String id;
    boolean selectable;
    boolean selected;
    f deselectListener;
    g selectListener;

    public a_2(Context context) {
        this(context, 0);
    }

    public a_2(Context context, int innerLayout) {
        this.s = context;
        this.innerLayout = innerLayout;
    }

    public void a(l header) {
        this.header = header;
    }

    public void a(q thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void a(k expand) {
        this.expand = expand;
    }

    /** A selectable card toggles on a tap and tells the matching listener. */
    public void a(boolean selectable) {
        this.selectable = selectable;
    }

    public void a(f onDeselect) {
        this.deselectListener = onDeselect;
    }

    public void a(g onSelect) {
        this.selectListener = onSelect;
    }

    /** Binds the inner layout; parent holds the inflated view. */
    public void a(ViewGroup parent, View view) {
    }

    /** The title; the app's cards show their own in the inner layout. */
    public void a(String title) {
    }

    public Context l() {
        return s;
    }

    public void b(String id) {
        this.id = id;
    }

    public String y() {
        return id;
    }

    void toggle() {
        selected = !selected;
        if (selected && selectListener != null) selectListener.a(this);
        if (!selected && deselectListener != null) deselectListener.a(this);
    }

    /** Builds header, thumbnail, inner layout and expand area into a card view (for CardView). */
    public void fill(final ViewGroup cardView) {
        cardView.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(cardView.getContext());
        inflater.inflate(R.layout.card_view, cardView, true);
        if (header != null) {
            ViewGroup frame = (ViewGroup) cardView.findViewById(R.id.card_header_frame);
            View inner = inflater.inflate(R.layout.card_header_inner, frame, false);
            frame.addView(inner);
            header.a(inner);
        }
        final View expandFrame = cardView.findViewById(R.id.card_expand_frame);
        if (expand != null) {
            View inner = inflater.inflate(R.layout.card_expand_inner, (ViewGroup) expandFrame, false);
            ((ViewGroup) expandFrame).addView(inner);
            expand.a(inner);
            if (header != null && header.expandButton) {
                View button = cardView.findViewById(R.id.card_expand_button);
                button.setVisibility(View.VISIBLE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        expandFrame.setVisibility(expandFrame.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    }
                });
            }
        }
        if (thumbnail != null) {
            ImageView image = (ImageView) cardView.findViewById(R.id.card_thumbnail);
            thumbnail.bind(image);
            image.setVisibility(View.VISIBLE);
        }
        if (innerLayout != 0) {
            ViewGroup frame = (ViewGroup) cardView.findViewById(R.id.card_inner_frame);
            View inner = inflater.inflate(innerLayout, frame, false);
            frame.addView(inner);
            a(frame, inner);
        }
        cardView.setBackgroundColor(selected ? 0x4033B5E5 : 0);
        cardView.setOnClickListener(!selectable ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
                v.setBackgroundColor(selected ? 0x4033B5E5 : 0);
            }
        });
    }
}
