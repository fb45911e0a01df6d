/*
 * Preference listener that, for the "trackingPreference" key only, reads its boolean (false if
 * absent) and passes it to the object returned by ak.a.
 */
package theme.drumdestroyer.slender.launcher;

import android.content.SharedPreferences;

import com.google.a.a.a.ak;

/**
 * Applies tracking preference changes to the analytics service.
 */
final class TrackingPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
	
	final ThemeApp app;
	
	TrackingPreferenceListener(final ThemeApp themeApp) {
		this.app = themeApp;
	}

	@Override
	public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
		// Other keys are ignored; ak.a is called again on each matching change.
		if (key.equals("trackingPreference")) {
			ak analytics = ak.a(app.getApplicationContext());
			boolean optOut = sharedPreferences.getBoolean(key, false);
			analytics.a(optOut);
		}
	}
}
