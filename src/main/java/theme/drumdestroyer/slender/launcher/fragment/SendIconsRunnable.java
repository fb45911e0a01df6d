/*
 * Wraps the fragment so sendIconsInBackground can run sendIconRequests on its own thread.
 */
package theme.drumdestroyer.slender.launcher.fragment;

final class SendIconsRunnable implements Runnable {
    final IconRequestFragment fragment;

    SendIconsRunnable(IconRequestFragment fragmentIn) {
        this.fragment = fragmentIn;
    }

    @Override
    public final void run() {
        this.fragment.sendIconRequests();
    }
}
