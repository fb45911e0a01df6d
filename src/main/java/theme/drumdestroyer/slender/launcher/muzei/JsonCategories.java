package theme.drumdestroyer.slender.launcher.muzei;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Provides a list of wallpaper categories as a simple object parsed from JSON.
 */
@SuppressWarnings("rawtypes")
public final class JsonCategories {

  public static String sourceFileName = "JSON.java";

    /**
     * Populated with the resulting categories of this object when this object is instantiated and
     * accessed.
     */
    public final ArrayList categories;

    /**
     * @param jsonString a String of JSON objects representing the Categories
     * @throws JSONException if the string is not valid JSON
     */
    public JsonCategories(String jsonString) throws JSONException {
        // Only text that is not a JSON object throws here. A wrong shape further down does not
        // throw.
        JSONObject config = new JSONObject(jsonString.toString());
        new CategoryParser(this);
        // categories is null when the JSON has the wrong shape, because parseCategories returns
        // null instead of throwing.
        categories = CategoryParser.parseCategories(config);
    }
}
