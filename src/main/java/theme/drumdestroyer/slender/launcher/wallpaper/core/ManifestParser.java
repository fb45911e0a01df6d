/*
 * Turns a manifest JSON object into a list of Category objects. parseManifest reads the "category"
 * array under "wallpapers", and parseCategory builds each category and its Wallpaper entries. The
 * three opt helpers return null instead of throwing when an object or key or index is absent or
 * JSON null. Any exception inside parseManifest makes it return null, which
 * ManifestResponseHandler treats as a failure.
 */
package theme.drumdestroyer.slender.launcher.wallpaper.core;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ManifestParser {
    public static ArrayList parseManifest(JSONObject jsObject) {
        ArrayList categories;
        try {
            categories = new ArrayList();
            // If jsObject or its "wallpapers" or "category" entry is missing, optArray yields null
            // and the length() call throws; the catch below then makes the whole result null
            // rather than an empty list.
            final JSONArray optArray = optArray(jsObject != null && !jsObject.isNull("wallpapers") ? jsObject.getJSONObject("wallpapers") : null, "category");
            for (int i = 0; i < optArray.length(); ++i) {
                categories.add(parseCategory(optObject(optArray, i)));
            }
            // An "All" category is added only when there are at least two categories. For example,
            // A with 3 wallpapers and B with 2 give [All (5), A, B]. A single category gets no
            // combined entry.
            if (categories.size() > 1) {
                final Category category2 = new Category();
                category2.name = "All";
                category2.wallpapers = new ArrayList();
                for (int j = 0; j < categories.size(); ++j) {
                    category2.wallpapers.addAll(((Category) categories.get(j)).wallpapers);
                }
                categories.add(0, category2);
            }
        } catch (Exception ex) {
            categories = null;
        }
        return categories;
    }

    private static Category parseCategory(final JSONObject jsObject) {
        Category category;
        try {
            category = new Category();
            // The list is created before parsing, so a category whose "wallpaper" array is absent
            // ends up with an empty list, not null.
            category.wallpapers = new ArrayList();
            category.name = optString(jsObject, "name");
            final JSONArray optArray = optArray(jsObject, "wallpaper");
            if (optArray != null) {
                for (int i = 0; i < optArray.length(); ++i) {
                    final JSONObject optObject = optObject(optArray, i);
                    final Wallpaper wallpaper = new Wallpaper();
                    // Each field is null when its key is missing or JSON null, and all four are
                    // null when the array element itself is null.
                    wallpaper.name = optString(optObject, "name");
                    wallpaper.author = optString(optObject, "author");
                    wallpaper.thumbUrl = optString(optObject, "thumbUrl");
                    wallpaper.url = optString(optObject, "url");
                    category.wallpapers.add(wallpaper);
                }
            }
        } catch (Exception ex) {
            category = null;
        }
        return category;
    }

    /**
     * Returns null rather than throwing when the object is null or the key is absent or holds JSON
     * null.
     */
    private static String optString(final JSONObject jsonObject, final String s) throws JSONException {
        String string;
        if (jsonObject == null || jsonObject.isNull(s)) {
            string = null;
        } else {
            string = jsonObject.getString(s);
        }
        return string;
    }

    /**
     * Returns null for a null array or a JSON-null element at index n.
     */
    private static JSONObject optObject(final JSONArray jsonArray, final int n) throws JSONException {
        JSONObject jsonObject;
        if (jsonArray == null || jsonArray.isNull(n)) {
            jsonObject = null;
        } else {
            jsonObject = jsonArray.getJSONObject(n);
        }
        return jsonObject;
    }

    /**
     * Returns null when the object is null or the key is absent or JSON null, so callers must
     * check before calling length().
     */
    private static JSONArray optArray(final JSONObject jsonObject, final String s) throws JSONException {
        JSONArray jsonArray;
        if (jsonObject == null || jsonObject.isNull(s)) {
            jsonArray = null;
        } else {
            jsonArray = jsonObject.getJSONArray(s);
        }
        return jsonArray;
    }
}
