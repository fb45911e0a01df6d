/*
 * Dialog button listener that, while licenseMode is true, adds a new LicenseFragment tagged
 * "LicenseFrag" through the activity's fragmentManager call chain; otherwise it opens this app's
 * market details page and finishes the activity.
 */
package theme.drumdestroyer.slender.launcher;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import theme.drumdestroyer.slender.launcher.fragment.LicenseFragment;

final class LicenseDialogListener implements DialogInterface.OnClickListener {
     
	final MainActivity activity;
	
	LicenseDialogListener(final MainActivity mainActivity, final boolean licenseModeState) {
		this.activity = mainActivity;
        this.initialLicenseState = licenseModeState;
        this.licenseMode = initialLicenseState;
	}
	
	
	final boolean initialLicenseState; 
    
	/**
	 * Starts as the constructor's value; being non-final, it can be changed after construction to
	 * switch the branch onClick takes.
	 */
	boolean licenseMode;
        
	@Override
	public void onClick(DialogInterface dialog, int i) {
		if (licenseMode) {
			activity.fragmentManager.a().b(new LicenseFragment(),"LicenseFrag").b();
		} else {
			Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
			Uri.parse("http://market.android.com/details?id=" + activity.getPackageName()));
			activity.startActivity(intent);
			activity.finish();
		}
	}
}
