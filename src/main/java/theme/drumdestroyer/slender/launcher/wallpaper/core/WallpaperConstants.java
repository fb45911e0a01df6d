/*
 * Declares no fields or methods; the class body is empty.
 */
package theme.drumdestroyer.slender.launcher.wallpaper.core;

public final class WallpaperConstants {
}
