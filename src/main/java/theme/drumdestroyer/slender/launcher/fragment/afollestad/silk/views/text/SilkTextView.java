/*
 * TextView that loads a font from the app's assets in every constructor and applies it. A load
 * failure becomes a RuntimeException that points to the missing assets folder.
 */
package theme.drumdestroyer.slender.launcher.fragment.afollestad.silk.views.text;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * {@link TextView} that applies the Roboto Light font from the assets folder.
 */
public class SilkTextView extends TextView {

    public SilkTextView(Context context) {
        super(context);
        applyFont(context);
    }

    public SilkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    public SilkTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont(context);
    }

    /**
     * Each call creates a new Typeface, so every instance reads the asset file again. The original
     * exception message is appended to the hint.
     */
    private void applyFont(Context context) {
        try {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "Roboto-Light.ttf");
            this.setTypeface(typeface);
        } catch (RuntimeException e) {
            throw new RuntimeException(new StringBuilder().append("Make sure you copied the 'assets' folder from Silk to your own project; ").append(e.getMessage()).toString());
        }
    }
}
