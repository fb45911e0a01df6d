package theme.drumdestroyer.slender.launcher.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Neither cancelable nor dismissable by touching outside, so it closes only when dismissProgress
 * is called.
 */
public final class CropDialog extends DialogFragment {
	
	/**
	 * Null until onCreateDialog runs, and replaced each time the dialog is rebuilt;
	 * dismissProgress reads it.
	 */
	ProgressDialog progressDialog;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		
		progressDialog = new ProgressDialog (this.getActivity());
		progressDialog.setMessage("Getting Wallpaper Ready for Crop");
		// Spinner style, so no percentage is shown while the wallpaper is prepared.
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setCancelable(false);
		
		return progressDialog;
	}
	
	/**
	 * This must only be called after onCreateDialog has built the dialog, since progressDialog is null
	 * until then.
	 */
	public void dismissProgress() {		
		progressDialog.dismiss();		
	}
}
