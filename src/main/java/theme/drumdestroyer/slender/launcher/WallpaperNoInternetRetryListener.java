/*
 * Retry-button listener whose click sends the same "ui_action", "apply_wallpaper", "No Internet"
 * event as WallpaperNoInternetListener to ThemeApp's tracker, which ThemeApp.onCreate sets.
 */
package theme.drumdestroyer.slender.launcher;

import android.content.DialogInterface;

import com.google.a.a.a.aq;

final class WallpaperNoInternetRetryListener implements DialogInterface.OnClickListener{

	final MainActivity activity;
	
	WallpaperNoInternetRetryListener(MainActivity mainActivity) {
		this.activity = mainActivity;
		
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		ThemeApp.getTracker().a(aq.a("ui_action", "apply_wallpaper", "No Internet").a());

	
	}
	
	

}
