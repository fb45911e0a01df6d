package theme.drumdestroyer.slender.launcher.util;

import android.graphics.drawable.Drawable;

/**
 * One launcher activity for an icon request: its label, package, class, icon and whether it is
 * chosen.
 */
public final class IconInfo {

    public final String label;
    public final String packageName;
    public final String className;
    public final Drawable icon;
    /**
     * The only mutable field. The selection can toggle; the rest is fixed at construction.
     */
    public boolean selected;

    public IconInfo(String label, String packageName, String className, Drawable icon, boolean selected) {
        this.label = label;
        this.packageName = packageName;
        this.className = className;
        this.icon = icon;
        this.selected = selected;
    }
}
