package theme.drumdestroyer.slender.launcher.util;

import android.app.Activity;
import android.content.Intent;

/**
 * Stores the selected theme and relaunches an activity so it takes effect.
 */
public final class ActivityRestarter {

    public static int currentTheme;

    /**
     * The new value must be stored before the activity is relaunched, because the new instance
     * reads it during creation.
     */
    public static void setThemeAndRestart(Activity activity, int currentTheme){
        //Set theme value here
        ActivityRestarter.currentTheme = currentTheme;

        //Recreate activity with new theme
        activity.finish();
        activity.startActivity(new Intent(activity,activity.getClass()));
    }
}
