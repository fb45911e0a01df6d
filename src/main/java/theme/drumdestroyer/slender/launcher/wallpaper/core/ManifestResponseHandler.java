/*
 * Connects the HTTP JSON response to a CategoriesCallback. A parsed manifest is delivered as a
 * list. A parse failure and a request failure both reach the callback as null.
 */
package theme.drumdestroyer.slender.launcher.wallpaper.core;

import java.util.ArrayList;

import org.json.JSONObject;

import com.network.http.client.JsonResponseHandler;

public final class ManifestResponseHandler extends JsonResponseHandler {
    /** The categories callback. */
    private final CategoriesCallback callback;

    /**
     * Instantiates a new manifest response handler.
     *
     * @param categoriesCallback
     *            the categories callback
     */
    public ManifestResponseHandler(final CategoriesCallback categoriesCallback) {
        callback = categoriesCallback;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        // parseManifest is static, so this instance is not needed for the call.
        ManifestParser manifestParser = new ManifestParser();
        ArrayList<Category> wallpaperCategories = manifestParser.parseManifest(jsonObject);
        if (wallpaperCategories == null) {
            Throwable t = new Throwable("Manifest Could Not Be Parsed!");
            // Routes a null parse result through onFailure, so the callback sees the same null as
            // it does for a failed request.
            onFailure();
        } else {
            callback.onCategoriesLoaded(wallpaperCategories);
        }
    }
    @Override
    public void onFailure() {
        callback.onCategoriesLoaded(null);
    }
}
