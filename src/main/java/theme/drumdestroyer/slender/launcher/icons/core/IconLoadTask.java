package theme.drumdestroyer.slender.launcher.icons.core;

import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;

import java.util.ArrayList;

import theme.drumdestroyer.slender.launcher.R;
import theme.drumdestroyer.slender.launcher.util.AppFilterParser;
import theme.drumdestroyer.slender.launcher.util.InstalledApps;

/**
 * Loads the icon lists into IconStore in the background, from the string arrays of drawable
 * names in res/values/icons.xml.
 */
public class IconLoadTask extends AsyncTask<Void, Void, Void>
{
    /**
     * Must be set before execute, because doInBackground passes it to load.
     */
    private Context context;

    public void setContext(Context context)
    {
        this.context = context;
    }

    @Override
    protected Void doInBackground(Void... params)
    {
        load(context);
        return null;
    }

    /**
     * Fills the IconStore lists once. Screens that need the lists call this as well, so they wait
     * for a load in progress instead of getting null lists.
     */
    public static synchronized void load(Context context)
    {
        // A call after a full load returns at once. Because of the lock, a second caller waits for
        // a load in progress.
        if (IconStore.docks != null)
        {
            return;
        }
        // The icon-request list: the appfilter first, then the launcher apps it does not cover.
        AppFilterParser.loadAppFilter(context);
        InstalledApps.loadInstalledApps(context);
        IconStore.ICONS_1 = readIcons(context, R.array.icons_section1);
        IconStore.ICONS_2 = readIcons(context, R.array.icons_section2);
        IconStore.ICONS_3 = readIcons(context, R.array.icons_section3);
        IconStore.ICONS_4 = readIcons(context, R.array.icons_section4);
        IconStore.ICONS_5 = readIcons(context, R.array.icons_section5);
        IconStore.ICONS_6 = readIcons(context, R.array.icons_section6);
        // Set last: a non-null docks list means every list is loaded.
        IconStore.docks = readIcons(context, R.array.icons_docks);
    }

    /**
     * The drawable ids of the names in one string array.
     */
    static ArrayList<Integer> readIcons(Context context, int arrayRes)
    {
        Resources res = context.getResources();
        // The list keeps array order and any duplicates.
        ArrayList<Integer> list = new ArrayList<Integer>();
        for (String name : res.getStringArray(arrayRes))
        {
            // A name with no drawable gives 0, getIdentifier's no-match value.
            list.add(res.getIdentifier(name, "drawable", context.getPackageName()));
        }
        return list;
    }
}
