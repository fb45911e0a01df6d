package theme.drumdestroyer.slender.launcher.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class AppVersion extends Activity {

    private static android.content.Context appContext;

    /**
     * Returns 0 only when the installed versionCode is greater than the stored one; in that case
     * the stored value is replaced. For example, stored 1 and installed 5 gives 0 and stores 5;
     * the next call then returns 1.
     */
    public static int updateBuildNumber(Context context, SharedPreferences prefs){

        //Returns 0 if the stored build number was updated, 1 otherwise

        //setup flag
        boolean buildUnchanged = true;

        //store passed in application context for later
        appContext = context;

        //read stored build number
        int storedBuildNumber = prefs.getInt("Build Number", 1);

        //get current build number
        int buildNumber = 0;

        //Grab package manager
        PackageManager packageManager = appContext.getPackageManager();

        //check for null
        if (packageManager != null){

            //get PackageInfo
            PackageInfo packageInfo;

            // If the package lookup fails, buildNumber stays 0, which is never greater than the
            // stored value, so nothing is written.
            try {
                packageInfo = packageManager.getPackageInfo(appContext.getPackageName(), 0);
                buildNumber = packageInfo.versionCode;
            }
            catch (PackageManager.NameNotFoundException e){
                e.printStackTrace();
            }
        }

        //check to see if the build number in our app is greater than what we have stored
        if (buildNumber > storedBuildNumber){

            //create an editor and update the build number
            SharedPreferences.Editor buildEditor = prefs.edit();
            buildEditor.putInt("Build Number", buildNumber);
            // commit() writes synchronously, so the new value is in place before this method
            // returns.
            buildEditor.commit();

            //update flag
            buildUnchanged = false;
        }

        int res;
        if (buildUnchanged){ res = 1;} else {res = 0;}
        return res;
    }

    /**
     * Returns null when there is no package manager or the lookup fails.
     */
    public static String getVersionName(Context context){
        String buildName = null;

        appContext = context;
        PackageManager packageManager = appContext.getPackageManager();

        if (packageManager != null){

            //get PackageInfo
            PackageInfo packageInfo;

            try {
                packageInfo = packageManager.getPackageInfo(appContext.getPackageName(), 0);
                buildName = packageInfo.versionName;
            }
            catch (PackageManager.NameNotFoundException e){
                e.printStackTrace();
            }
        }

        return buildName;
    }
}
