package theme.drumdestroyer.slender.launcher.icons.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import theme.drumdestroyer.slender.launcher.R;

/**
 * The icon names: one row per icon drawable (drawable id, readable name), read by the name dialog
 * and the search suggestions. The database is kept in memory and built from the icon data once per
 * process, so the drawable ids always match this build.
 */
public class IconDatabase extends SQLiteOpenHelper
{
    /**
     * The aliases give the suggestion column names. _id also serves as the icon and as the intent
     * data id, so a chosen suggestion's URI ends in the drawable id.
     */
    private static final String[] COLUMNS = { "_id", "name AS suggest_text_1", "_id AS suggest_icon_1",
        "_id AS suggest_intent_data_id" };
    private static final int[] ARRAYS = { R.array.icons_section1, R.array.icons_section2, R.array.icons_section3,
        R.array.icons_section4, R.array.icons_section5, R.array.icons_section6, R.array.icons_docks };
    private static IconDatabase instance;
    private static Context appContext;

    public IconDatabase(Context context)
    {
        // The null name gives an in-memory database. onCreate therefore runs on the first open in
        // every process, and onUpgrade never has stored data to migrate.
        super(context.getApplicationContext(), null, null, 1);
        // This is static so query and search need no context. The constructor or getInstance must
        // have run before either is called.
        appContext = context.getApplicationContext();
    }

    public static synchronized IconDatabase getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new IconDatabase(context);
        }
        return instance;
    }

    /**
     * The row of one icon (columns suggest_text_1, its name, and suggest_icon_1, its drawable id);
     * empty when the icon has no name.
     */
    public static Cursor query(int iconResId)
    {
        return getInstance(appContext).getReadableDatabase().query("icons", COLUMNS, "_id = ?",
            new String[] { String.valueOf(iconResId) }, null, null, null);
    }

    /**
     * The icons whose name holds the text, by name.
     */
    static Cursor search(String text)
    {
        // The text is bound as an argument. Empty text matches every row.
        return getInstance(appContext).getReadableDatabase().query("icons", COLUMNS, "name LIKE ?",
            new String[] { "%" + text + "%" }, null, null, "name");
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        db.execSQL("CREATE TABLE icons (_id INTEGER PRIMARY KEY, name TEXT)");
        for (int array : ARRAYS)
        {
            for (Integer iconResId : IconLoadTask.readIcons(appContext, array))
            {
                ContentValues values = new ContentValues();
                values.put("_id", iconResId);
                // Example: drawable "ic_camera_app" gets the name "ic camera app".
                values.put("name", appContext.getResources().getResourceEntryName(iconResId).replace('_', ' '));
                // An icon listed in several arrays gets one row; later duplicates are ignored.
                db.insertWithOnConflict("icons", null, values, SQLiteDatabase.CONFLICT_IGNORE);
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
    }
}
