package theme.drumdestroyer.slender.launcher.util;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;

import theme.drumdestroyer.slender.launcher.muzei.TypefaceCache;

/**
 * Replaces one of the static Typeface fields (DEFAULT, SERIF...) with a font from the assets.
 */
public final class TypefaceOverrider {

    public static void overrideFont(Context context, String typefaceFieldName, String assetFont) {
        // Any failure, including an unknown field name, ends in the catch, and the field keeps its
        // value.
        try {
            Field field = Typeface.class.getDeclaredField(typefaceFieldName);
            // The field is static, so set takes null as the object. Every later use of that
            // Typeface constant in the process gets the asset font.
            field.setAccessible(true);
            field.set(null, TypefaceCache.getTypeface(context, assetFont));
        } catch (Exception e) {
            com.a.a.d.a(e);
        }
    }
}
