/*
 * Builds the view for one position; WallpaperAdapter calls it from getView and getDropDownView.
 */
package theme.drumdestroyer.slender.launcher.wallpaper.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface ItemViewFactory {
    View createView(int position, View convertView, ViewGroup parent, LayoutInflater inflater);
}
