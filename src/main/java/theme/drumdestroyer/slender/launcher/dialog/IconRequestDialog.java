package theme.drumdestroyer.slender.launcher.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.support.v4.app.m;

/**
 * Blocks all cancel paths; the owner must call dismissProgress after the icons are sent.
 */
public final class IconRequestDialog extends m {
	
	ProgressDialog progressDialog;

	@Override
	public Dialog d() {
		
		progressDialog = new ProgressDialog (this.C);
		progressDialog.setMessage("Getting Icons Ready for Send");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setCancelable(false);
		
		return progressDialog;
	}
	
	/**
	 * This is only valid once d() has created the dialog.
	 */
	public void dismissProgress() {		
		progressDialog.dismiss();		
	}
}
