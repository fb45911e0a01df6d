package theme.drumdestroyer.slender.launcher.wallpaper.core;

import java.util.ArrayList;

/**
 * Receives the result of loading a manifest.
 */
public interface CategoriesCallback {
    /**
     * Called when we received all the categories into a List.
     *
     * @param arrayList
     *            The categories. May be null if something went wrong
     */
    void onCategoriesLoaded(ArrayList arrayList);
}
