/*
 * Text view that applies the Roboto-Regular.ttf asset font in each of its three constructors,
 * loading it through the shared TypefaceCache.
 */
package theme.drumdestroyer.slender.launcher.muzei;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Custom textview that uses the Roboto-Regular.ttf font.
 */
public class MuzeiTextView extends TextView {
    public MuzeiTextView(final Context context) {
        super(context);
        setTypeFace(context);
    }

    public MuzeiTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setTypeFace(context);
    }

    public MuzeiTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        setTypeFace(context);
    }

    private void setTypeFace(final Context context) {
        // In edit mode, where a layout editor draws the view, the asset lookup is skipped and the
        // default font stays.
        if (!isInEditMode()) {
        Typeface typeface = TypefaceCache.getTypeface(context, "Roboto-Regular.ttf");
        setTypeface(typeface);
        }
    }
}
