/*
 * Reads a saved theme position from the "app_theme" preferences and acts on it. applyTheme sets
 * the matching style on the context, mirrors a value into ActivityRestarter.currentTheme and fills
 * the shared icon-name fields with light or dark drawable names. getThemeColor maps the same
 * position to a color. Both methods reread the preference and overwrite currentTheme, so that
 * field reflects the most recent call.
 */
package theme.drumdestroyer.slender.launcher.util;

import android.content.Context;
import android.content.SharedPreferences;

import theme.drumdestroyer.slender.launcher.R;

public final class ThemeManager {

    public static int currentTheme;

    /**
     * Drawable resource names for the drawer icons, kept as strings. They stay null until
     * applyTheme runs with a position from 0 to 3, and they keep their previous values for any
     * other position.
     */
    public static String homeIcon;
    public static String settingsIcon;
    public static String aboutIcon;
    public static String applyIcon;
    public static String commentsIcon;
    public static String contactIcon;
    public static String helpIcon;
    public static String iconsIcon;
    public static String moreIcon;
    public static String rateIcon;
    public static String requestIcon;
    public static String wallpaperIcon;

    public static int readThemePosition(Context appContext){
        SharedPreferences themePrefs = appContext.getSharedPreferences("app_theme", Context.MODE_PRIVATE);
        // With nothing saved, position 0 is returned, which selects
        // AppThemeTransDark_ExtendedActionBar and the dark icons.
        return themePrefs.getInt("position", 0);
    }

    /**
     * Each block tests a different value, so at most one runs; a position outside 0 to 3 sets no
     * style and changes no field except currentTheme. Setting the theme on a context only affects
     * views inflated afterwards, so this call belongs before the layout is set.
     */
    public static void applyTheme(Context appContext){

        currentTheme = readThemePosition(appContext);

        if (currentTheme == 1){
            appContext.setTheme(R.style.AppThemeTrans_ExtendedActionBar);
            ActivityRestarter.currentTheme = 1;
            homeIcon = "app_ic_slide_home_light";
            aboutIcon = "app_ic_slide_about_light";
            applyIcon = "app_ic_slide_apply_light";
            commentsIcon = "app_ic_slide_comments_light";
            contactIcon = "app_ic_slide_contact_light";
            helpIcon = "app_ic_slide_help_light";
            iconsIcon = "app_ic_slide_icons_light";
            moreIcon = "app_ic_slide_more_light";
            rateIcon = "app_ic_slide_rate_light";
            requestIcon = "app_ic_slide_request_light";
            settingsIcon = "app_ic_slide_settings_light";
            wallpaperIcon = "app_ic_slide_wallpaper_light";
        }
        if (currentTheme == 0){
            appContext.setTheme(R.style.AppThemeTransDark_ExtendedActionBar);
            ActivityRestarter.currentTheme = 0;
            homeIcon = "app_ic_slide_home_dark";
            aboutIcon = "app_ic_slide_about_dark";
            applyIcon = "app_ic_slide_apply_dark";
            commentsIcon = "app_ic_slide_comments_dark";
            contactIcon = "app_ic_slide_contact_dark";
            helpIcon = "app_ic_slide_help_dark";
            iconsIcon = "app_ic_slide_icons_dark";
            moreIcon = "app_ic_slide_more_dark";
            rateIcon = "app_ic_slide_rate_dark";
            requestIcon = "app_ic_slide_request_dark";
            settingsIcon = "app_ic_slide_settings_dark";
            wallpaperIcon = "app_ic_slide_wallpaper_dark";
        }
        // Positions 1 and 2 use the light icon set, and positions 0 and 3 use the dark one.
        // Position 2 writes 3 into ActivityRestarter.currentTheme and position 3 writes 2, while
        // positions 0 and 1 copy the position unchanged.
        if (currentTheme == 2){
            appContext.setTheme(R.style.AppTheme_Light);
            ActivityRestarter.currentTheme = 3;
            homeIcon = "app_ic_slide_home_light";
            aboutIcon = "app_ic_slide_about_light";
            applyIcon = "app_ic_slide_apply_light";
            commentsIcon = "app_ic_slide_comments_light";
            contactIcon = "app_ic_slide_contact_light";
            helpIcon = "app_ic_slide_help_light";
            iconsIcon = "app_ic_slide_icons_light";
            moreIcon = "app_ic_slide_more_light";
            rateIcon = "app_ic_slide_rate_light";
            requestIcon = "app_ic_slide_request_light";
            settingsIcon = "app_ic_slide_settings_light";
            wallpaperIcon = "app_ic_slide_wallpaper_light";
        }
        if (currentTheme == 3){
            appContext.setTheme(R.style.AppTheme);
            ActivityRestarter.currentTheme = 2;
            homeIcon = "app_ic_slide_home_dark";
            aboutIcon = "app_ic_slide_about_dark";
            applyIcon = "app_ic_slide_apply_dark";
            commentsIcon = "app_ic_slide_comments_dark";
            contactIcon = "app_ic_slide_contact_dark";
            helpIcon = "app_ic_slide_help_dark";
            iconsIcon = "app_ic_slide_icons_dark";
            moreIcon = "app_ic_slide_more_dark";
            rateIcon = "app_ic_slide_rate_dark";
            requestIcon = "app_ic_slide_request_dark";
            settingsIcon = "app_ic_slide_settings_dark";
            wallpaperIcon = "app_ic_slide_wallpaper_dark";
        }
    }

    public static int getThemeColor(Context appContext){
        final int result;
        currentTheme = readThemePosition(appContext);

        // Only position 2 yields black; positions 0, 1, 3 and any other stored value give white.
        switch (currentTheme){
            case 0:
                result = appContext.getResources().getColor(R.color.white);
                break;
            case 1:
                result = appContext.getResources().getColor(R.color.white);
                break;
            case 2:
                result = appContext.getResources().getColor(R.color.black);
                break;
            case 3:
                result = appContext.getResources().getColor(R.color.white);
                break;
            default:
                result = appContext.getResources().getColor(R.color.white);
        }

        return result;
    }
}
