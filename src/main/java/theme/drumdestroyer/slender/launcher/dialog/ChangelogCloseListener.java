/*
 * Close-button listener for ChangelogDialog: it dismisses the dialog that delivered the click,
 * whatever the button index.
 */
package theme.drumdestroyer.slender.launcher.dialog;

import android.content.DialogInterface;

final class ChangelogCloseListener implements android.content.DialogInterface.OnClickListener{
     
	final ChangelogDialog changelogDialog;
	
	ChangelogCloseListener(ChangelogDialog changelogDialog) {
		this.changelogDialog = changelogDialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		 dialog.dismiss();
	}
}
