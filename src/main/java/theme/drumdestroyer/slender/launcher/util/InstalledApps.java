package theme.drumdestroyer.slender.launcher.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * So this class finds installed apps, and their components, with respect
 * to what's already in the appfilter.
 * The appfilter contents are found in {@link AppFilterParser} and reused here...
 */
public final class InstalledApps {

    //The list
    final static ArrayList installedApps = new ArrayList();

    //Collects launcher apps that are not yet in the appfilter
    public static void loadInstalledApps(Context appContext){
        //Get new lists
        ArrayList componentList = AppFilterParser.getComponentNames();

        //Get package manager
        PackageManager packageManager = appContext.getPackageManager();

        // Matches only activities that appear in the launcher, meaning MAIN plus LAUNCHER.
        Intent main = new Intent(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);

        //Get the appContext's app list
        final List<ResolveInfo> pkgAppsList = packageManager.queryIntentActivities(main, 0);

        //Check if we've got anything before we start doing stuff
        if ((pkgAppsList != null) && (!pkgAppsList.isEmpty())) {

            try {

                //Init loop
                String identifier;
                String appName;
                String packageName;
                String className;
                Drawable appIcon;

                for (ResolveInfo info : pkgAppsList) {

                    // Built in the same "package/class" form that AppFilterParser stores, so
                    // contains() can match entries. Call loadAppFilter first, or every app counts
                    // as missing.
                    identifier = info.activityInfo.packageName+"/"+info.activityInfo.name;

                    //Test if we've got it
                    if (!componentList.contains(identifier)) {
                        //Load stuff
                        appName = info.loadLabel(packageManager).toString();
                        packageName = info.activityInfo.packageName;
                        className = info.activityInfo.name;
                        // This uses the application icon, not the icon of the individual activity.
                        appIcon = packageManager.getApplicationIcon(packageName);

                        //Create a new IconInfo
                        IconInfo generic = new IconInfo(appName, packageName, className, appIcon, false);

                        //Add to list
                        installedApps.add(generic);
                    }

                }

                //Handle exceptions
            } catch (Exception e) {
                //Nothing really
            }

        }

    }

    public static ArrayList getInstalledApps(){
        return installedApps;
    }
}
