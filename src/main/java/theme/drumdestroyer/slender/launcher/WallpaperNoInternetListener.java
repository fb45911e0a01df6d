/*
 * Dialog button listener: on any click it builds an event from "ui_action", "apply_wallpaper" and
 * "No Internet" and passes it to ThemeApp's tracker, which ThemeApp.onCreate sets.
 */
package theme.drumdestroyer.slender.launcher;

import android.content.DialogInterface;

import com.google.a.a.a.aq;

final class WallpaperNoInternetListener implements DialogInterface.OnClickListener{

	final MainActivity activity;
	
	WallpaperNoInternetListener(MainActivity mainActivity) {
		this.activity=mainActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		ThemeApp.getTracker().a(aq.a("ui_action", "apply_wallpaper", "No Internet").a());

	
	}
	
	

}
