/*
 * Close-button listener for IconNameDialog: it dismisses the dialog that delivered the click,
 * whatever the button index.
 */
package theme.drumdestroyer.slender.launcher.dialog;

import android.content.DialogInterface;

final class IconNameCloseListener implements android.content.DialogInterface.OnClickListener{
     
	final IconNameDialog iconNameDialog;
	
	IconNameCloseListener(IconNameDialog iconNameDialog) {
		this.iconNameDialog = iconNameDialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		 dialog.dismiss();
	}
}
