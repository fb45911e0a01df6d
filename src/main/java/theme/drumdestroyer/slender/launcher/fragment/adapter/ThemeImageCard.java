package theme.drumdestroyer.slender.launcher.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import theme.drumdestroyer.slender.launcher.R;
import theme.drumdestroyer.slender.launcher.fragment.afollestad.cardsui.Card;
import theme.drumdestroyer.slender.launcher.fragment.afollestad.cardsui.CardAdapter;
import theme.drumdestroyer.slender.launcher.fragment.afollestad.cardsui.CardBase;
import theme.drumdestroyer.slender.launcher.fragment.afollestad.silk.b.SilkItem;
import theme.drumdestroyer.slender.launcher.fragment.afollestad.silk.views.image.SilkImageView;
import theme.drumdestroyer.slender.launcher.util.ThemeManager;

/**
 * Card whose title colour follows the saved theme and whose image comes from the card data passed
 * in.
 */
public final class ThemeImageCard extends CardAdapter {

    private theme.drumdestroyer.slender.launcher.fragment.afollestad.silk.cache.FileCache imageCache;
    private int cachedColor = -1;

    public ThemeImageCard(Context context) {
        super(context);
        // The saved theme position is read on every construction and written to the shared static,
        // so creating a card also refreshes the global current theme.
        ThemeManager.currentTheme = ThemeManager.readThemePosition(context);
        //use correct color
        switch (ThemeManager.currentTheme) {
            case 0:
                titleColor = context.getResources().getColor(R.color.card_title_light);
                break;
            case 1:
                titleColor = context.getResources().getColor(R.color.card_title_dark);
                break;
            case 2:
                titleColor = context.getResources().getColor(R.color.card_title_dark);
                break;
            case 3:
                titleColor = context.getResources().getColor(R.color.card_title_light);
                break;
            default:
                titleColor = context.getResources().getColor(R.color.card_title_dark);
                break;
        }
        imageCache = new theme.drumdestroyer.slender.launcher.fragment.afollestad.silk.cache.FileCache(context);
    }



    /**
     * @param position    The position of this Card.
     * @param cardView    The recycled view for this card.
     * @param contentItem The item which contains the data for this card.
     * @return Returns the view which represents the item.
     */
    @Override
    public final View getItemView(int position, View cardView, SilkItem contentItem) {
        // Narrows the item to the cards type; an item of another subtype throws
        // ClassCastException.
        return super.getCardView(position, cardView, (Card) contentItem);
    }

    @Override
    protected final boolean loadThumbnail(final ImageView imageView, CardBase card) {
        // The card must be a Card; any other CardBase subtype fails here with a ClassCastException.
        final Card status =
                (Card) card;
        // Called before reading the drawable so the status is prepared first.
        status.loadDrawable();
        // The layout must supply a SilkImageView; a plain ImageView fails this cast.
        final SilkImageView silkImageView = (SilkImageView) imageView;
        silkImageView.setImageDrawable(status.getDrawable());
        // Returning true reports that the image was handled here.
        return true;
    }
}
