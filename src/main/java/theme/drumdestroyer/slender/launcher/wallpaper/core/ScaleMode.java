package theme.drumdestroyer.slender.launcher.wallpaper.core;

/**
 * Just an enum for the scaling modes
 *
 */
public enum ScaleMode {
	/** Crop to fill */
	CROP,
	/** Fit */
	FIT;
}
