package theme.drumdestroyer.slender.launcher.fragment;

/**
 * Closes the dialog offering KK Launcher.
 */
final class KkLauncherNoListener extends DismissListener {
    /**
     * A tap only closes the dialog, through DismissListener.
     */
    KkLauncherNoListener(ThemeLauncherFragment fragmentIn) {
    }
}
