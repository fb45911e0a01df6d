package theme.drumdestroyer.slender.launcher.wallpaper.core;

/**
 * Shared static wallpaper target size; both fields stay 0 until something assigns them.
 */
public final class GridLayoutConfig {
    public static int screenWidth;
    public static int screenHeight;
}
