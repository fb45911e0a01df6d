/*
 * Dialog button listener that finishes its MainActivity on any click, since the button index
 * passed to onClick is ignored.
 */
package theme.drumdestroyer.slender.launcher;

import android.content.DialogInterface;

final class FinishOnClickListener implements DialogInterface.OnClickListener {
   
	final MainActivity activity;
	
	FinishOnClickListener(final MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int i) {
		activity.finish();
	}
}
