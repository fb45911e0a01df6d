/*
 * Events the wallpaper screen reports to its host: image load start, progress and end, and the
 * start and result of saving and applying.
 */
package theme.drumdestroyer.slender.launcher.fragment;

import java.io.File;
import java.util.List;

public interface WallpaperFullCallback {
    void onLoadProgress(int progress, int max);

    void onSaved(File file);

    void onApplied(List uris);

    void onApplyStarted();

    void onSaveStarted();

    void onImageLoadStarted();

    void onImageLoaded();
}
