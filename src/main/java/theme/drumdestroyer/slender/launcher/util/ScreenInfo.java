/*
 * Turns the current display's density scale and screen size class into bucket names such as
 * "xhdpi" or "large".
 */
package theme.drumdestroyer.slender.launcher.util;

import android.content.Context;
import android.content.res.Configuration;

/**
 * This final class does stuff related to returning name strings
 * relating to density and size.
 */
public final class ScreenInfo {

    public static String getDensityName(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Checks run from the highest threshold down, so each value lands in the first bucket it
        // reaches; a density of 2.625 fails 4.0 and 3.0 and returns "xhdpi".
        if (density >= 4.0) {
            return "xxxhdpi";
        }
        if (density >= 3.0) {
            return "xxhdpi";
        }
        if (density >= 2.0) {
            return "xhdpi";
        }
        if (density >= 1.5) {
            return "hdpi";
        }
        if (density >= 1.0) {
            return "mdpi";
        }
        // Anything under 1.0, such as 0.75, falls through to here.
        return "ldpi";
    }

    public static String getScreenSizeName(Context context){
        int screenSize;
        String screenSizeString;
        // The mask keeps only the size bits of screenLayout; any value not matched below,
        // including an undefined size, maps to "undefined".
        screenSize = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        switch (screenSize) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                screenSizeString="small";
                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                screenSizeString="normal";
                break;
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                screenSizeString="large";
                break;
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                screenSizeString="xlarge";
                break;
            default:
                screenSizeString="undefined";
        }

        return screenSizeString;
    }

}
