/*
 * Holds four process-wide static boolean flags with plain getters and setters, so every caller
 * sees the same values and nothing synchronizes access. The fields are public, so code can also
 * read or write them without the accessors. wallpaperLoad starts true; the other three start
 * false.
 */
package theme.drumdestroyer.slender.launcher.util.prefs;

public final class WallpaperState {
    public static boolean wallBackPressed;
    public static boolean wallpaperAction;
    public static boolean wallpaperReady = false;
    public static boolean wallpaperLoad = true;
    public static boolean getWallpaperAction() {
        return wallpaperAction;
    }
    public static void setWallpaperAction(boolean b) {
        wallpaperAction = b;
    }

    public static boolean getWallBackPressed() {
        return wallBackPressed;
    }
    public static void setWallBackPressed(boolean b) {
        wallBackPressed = b;
    }

    public static boolean getWallpaperReady() {
        return wallpaperReady;
    }
    public static void setWallpaperReady(boolean b) {
        WallpaperState.wallpaperReady = b;
    }
    public static boolean getWallpaperLoad() {
        return wallpaperLoad;
    }
    public static void setWallpaperLoad(boolean b) {
        wallpaperLoad = b;
    }
}
