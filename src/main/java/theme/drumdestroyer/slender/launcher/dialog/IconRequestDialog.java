/*
 * Dialog fragment wrapping a spinner ProgressDialog with the message "Getting Icons Ready for
 * Send"; dismissProgress ends it through the dialog kept from onCreateDialog.
 */
package theme.drumdestroyer.slender.launcher.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public final class IconRequestDialog extends DialogFragment {
	
	ProgressDialog progressDialog;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		
		progressDialog = new ProgressDialog (this.getActivity());
		progressDialog.setMessage("Getting Icons Ready for Send");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCanceledOnTouchOutside(false);
		// Neither a touch outside nor the back key closes it, so it stays until it is dismissed in
		// code.
		progressDialog.setCancelable(false);
		
		return progressDialog;
	}
	
	/**
	 * This is only valid once onCreateDialog has created the dialog.
	 */
	public void dismissProgress() {		
		progressDialog.dismiss();		
	}
}
