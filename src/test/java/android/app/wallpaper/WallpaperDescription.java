// Test-only: Robolectric 4.18.1's WallpaperManager shadow names this SDK 36 class, which the SDK 35 jar lacks; without it
// WallpaperManager cannot load under the tests. Nothing in the app uses it.
package android.app.wallpaper;

/**
 * Left empty: only the class name has to resolve.
 */
public final class WallpaperDescription {
}
