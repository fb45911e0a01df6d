/*
 * Turns a parsed JSON config into a list of Category objects, each holding Wallpaper entries read
 * from the "category" array inside "wallpapers". parseCategories walks that array, hands each
 * entry to parseCategory, and puts a combined "All" category first when more than one category
 * exists. The get helpers return null for a null container or a missing or JSON-null key instead
 * of throwing, so absent fields become null fields.
 */
package theme.drumdestroyer.slender.launcher.muzei;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import theme.drumdestroyer.slender.launcher.wallpaper.core.Category;
import theme.drumdestroyer.slender.launcher.wallpaper.core.Wallpaper;

/**
 * Internal parser for the categories of JSON data.
 */
public final class CategoryParser {

    final JsonCategories parser;

    /**
     * @param parser the owning {@link JsonCategories}
     */
    public CategoryParser(final JsonCategories parser) {
        this.parser = parser;
    }

    /**
     * Parses the content of a JSON categories array.
     *
     * @param config
     * @return the parsed categories, or null if parsing failed
     */
    public static ArrayList parseCategories(final JSONObject config) {
        try {
            final ArrayList categories = new ArrayList();

            // A null config, or a missing or null "wallpapers" entry, gives null here. getArray
            // then returns null too, so the loop below throws NullPointerException and the catch
            // returns null.
            final JSONObject wallpapers =
                    config == null || config.isNull("wallpapers") ? null
                            : config.getJSONObject("wallpapers");
            final JSONArray categoryCollection = getArray(wallpapers, "category");
            for (int categoryIndex = 0; categoryIndex < categoryCollection.length(); categoryIndex++) {
                final JSONObject category = getObject(categoryCollection, categoryIndex);
                // parseCategory returns null on failure, and that null is still added. The "All"
                // merge then throws on it, which turns the whole result into null.
                final Category parsedCategory = parseCategory(category);
                categories.add(parsedCategory);
            }
            // Example: two categories with 3 and 2 wallpapers give three entries. "All" is at
            // index 0 and holds all 5 wallpapers in category order, followed by the two originals;
            // a single category gets no "All".
            if (categories.size() > 1) {
                final Category myCategory = new Category();
                myCategory.name = "All";
                myCategory.wallpapers = new ArrayList();
                for (int categoryIndex = 0; categoryIndex < categories.size(); categoryIndex++) {
                    myCategory.wallpapers.addAll(((Category) categories.get(categoryIndex)).wallpapers);
                }
                categories.add(0, myCategory);
            }
            return categories;
        } catch (final Exception e) {
            return null;
        }
    }

    /**
     * A missing "wallpaper" array leaves the category with an empty list. A null category object
     * gives a category with a null name and an empty list.
     */
    private static Category parseCategory(final JSONObject category) {
        try {
            final Category parsedCategory = new Category();
            parsedCategory.wallpapers = new ArrayList();
            parsedCategory.name = getString(category, "name");
            final JSONArray wallpapers = getArray(category, "wallpaper");
            if (wallpapers != null) {
                for (int wallpaperIndex = 0; wallpaperIndex < wallpapers.length(); wallpaperIndex++) {
                    // A JSON-null entry gives a null object, so every getString below returns null
                    // and a Wallpaper with all-null fields is still added.
                    final JSONObject wallpaper = getObject(wallpapers, wallpaperIndex);

                    final Wallpaper parsedWallpaper = new Wallpaper();
                    parsedWallpaper.name = getString(wallpaper, "name");
                    parsedWallpaper.author = getString(wallpaper, "author");

                    parsedWallpaper.thumbUrl = getString(wallpaper, "thumbUrl");

                    parsedWallpaper.url = getString(wallpaper, "url");

                    parsedCategory.wallpapers
                            .add(parsedWallpaper);
                }
            }
            return parsedCategory;
        } catch (final Exception e) {
            return null;
        }
    }

    private static String getString(final JSONObject object, final String key) throws JSONException {
        return object == null || object.isNull(key) ? null : object.getString(key);
    }

    private static JSONObject getObject(final JSONArray object, final int key) throws JSONException {
        return object == null || object.isNull(key) ? null : object.getJSONObject(key);
    }

    private static JSONArray getArray(final JSONObject object, final String key) throws JSONException {
        return object == null || object.isNull(key) ? null : object.getJSONArray(key);
    }
}
