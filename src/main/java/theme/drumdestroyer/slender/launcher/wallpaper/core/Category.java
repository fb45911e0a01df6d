/*
 * Serializable holder pairing a category name with its list of wallpapers.
 */
package theme.drumdestroyer.slender.launcher.wallpaper.core;

import java.io.Serializable;
import java.util.ArrayList;

public final class Category implements Serializable {
    public String name;
    public ArrayList<Wallpaper> wallpapers;
}
