/*
 * Serves icon search suggestions from IconDatabase. The suggestion URI, with or without typed
 * text, returns the icons whose name contains that text, and an icon/<number> URI returns the
 * single row for that drawable id. Inserts, deletes and updates throw
 * UnsupportedOperationException.
 */
package theme.drumdestroyer.slender.launcher.icons.core;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

/**
 * Icon search suggestions (res/xml/searchable.xml): the suggestion query gives the icons whose name
 * holds the typed text; a chosen suggestion's URI (.../icon/&lt;drawable id&gt;) gives that icon's row.
 */
public class IconSearchProvider extends ContentProvider
{
    static final String AUTHORITY = "theme.drumdestroyer.slender.launcher.icons";
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    /**
     * Code 1 covers the suggestion path both alone and with a text segment; code 2 matches only a
     * numeric last segment, because # matches digits, and that segment is then passed to parseInt.
     */
    static
    {
        MATCHER.addURI(AUTHORITY, SearchManager.SUGGEST_URI_PATH_QUERY, 1);
        MATCHER.addURI(AUTHORITY, SearchManager.SUGGEST_URI_PATH_QUERY + "/*", 1);
        MATCHER.addURI(AUTHORITY, "icon/#", 2);
    }

    @Override
    public boolean onCreate()
    {
        // Creating the singleton here stores the application context that IconDatabase's static
        // query and search methods rely on, so it has to happen before any query.
        IconDatabase.getInstance(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        switch (MATCHER.match(uri))
        {
            case 1:
                // With no text segment the search text is empty, and the LIKE pattern %% then
                // matches every icon.
                String text = uri.getPathSegments().size() > 1 ? uri.getLastPathSegment() : "";
                return IconDatabase.search(text);
            case 2:
                return IconDatabase.query(Integer.parseInt(uri.getLastPathSegment()));
            default:
                return null;
        }
    }

    @Override
    public String getType(Uri uri)
    {
        return SearchManager.SUGGEST_MIME_TYPE;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
    {
        throw new UnsupportedOperationException();
    }
}
