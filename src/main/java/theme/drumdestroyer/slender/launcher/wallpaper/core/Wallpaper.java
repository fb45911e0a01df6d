package theme.drumdestroyer.slender.launcher.wallpaper.core;

import java.io.Serializable;

/**
 * A simple data Bean class
 *
 */
public final class Wallpaper implements Serializable{

	/** The thumb url of this wallpaper */
	public String thumbUrl;
	/** The actual url of this wallpaper */
	public String url;
	/** The name of this wallpaper */
	public String name;
	/** The author of this wallpaper */
	public String author;
}
