/*
 * Dialog cancel listener that finishes the MainActivity it was built with, so cancelling that
 * dialog also closes the activity.
 */
package theme.drumdestroyer.slender.launcher;

import android.content.DialogInterface;

final class FinishOnCancelListener implements DialogInterface.OnCancelListener {
    final MainActivity activity;
    
    FinishOnCancelListener(MainActivity mainActivity) {
          this.activity = mainActivity;
    }

	@Override
	public void onCancel(DialogInterface dialog) {
        activity.finish();	
	}
}
