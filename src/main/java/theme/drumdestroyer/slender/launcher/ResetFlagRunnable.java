/*
 * Runnable that sets the given MainActivity's backPressedOnce flag back to false when run.
 */
package theme.drumdestroyer.slender.launcher;

final class ResetFlagRunnable implements Runnable {
	final MainActivity activity;
	
	ResetFlagRunnable(MainActivity mainActivity) {
		this.activity = mainActivity;
	}
	
	@Override
	public void run() {
		activity.backPressedOnce = false;
	}
}
