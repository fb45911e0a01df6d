package theme.drumdestroyer.slender.launcher.fragment.afollestad.cardsui;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * A card with a title, details, a label and an image.
 */
public class Card extends CardBase {

    final String title;
    final String details;
    final String label;
    private Context context;
    private int drawableRes;
    /**
     * Null until loadDrawable runs, so getDrawable returns null before then.
     */
    private Drawable drawable;
    /** Only clickable cards reach the list's card-click listener. */
    boolean clickable;

    public Card(String title, String details, String label) {
        this.title = title;
        this.details = details;
        this.label = label;
    }

    /** Sets the image; it is loaded by {@link #loadDrawable()}. */
    public Card setDrawable(Context context, int drawableRes) {
        // The context is kept only to read the resource later, in loadDrawable.
        this.context = context;
        this.drawableRes = drawableRes;
        return this;
    }

    /** Makes the card clickable. */
    public Card setClickable() {
        this.clickable = true;
        return this;
    }

    /** Loads the image, once. */
    public void loadDrawable() {
        // drawableRes 0 means no image was set. A drawable already loaded is kept and not loaded
        // again.
        if (drawable == null && drawableRes != 0) {
            drawable = context.getResources().getDrawable(drawableRes);
        }
    }

    public Drawable getDrawable() {
        return drawable;
    }
}
