/*
 * Adds wallpaper selection and clearing callbacks to the action bar navigation listener.
 */
package theme.drumdestroyer.slender.launcher.wallpaper.core;

import android.app.ActionBar;

public interface WallpaperSelectionListener extends ActionBar.OnNavigationListener {
	abstract void onWallpaperSelected(Wallpaper wallpaper);
	abstract void onSelectionCleared();
}
