package theme.drumdestroyer.slender.launcher.fragment;

/**
 * Closes the dialog offering Next Launcher.
 */
final class NextNoListener extends DismissListener {
    /**
     * A tap only closes the dialog, through DismissListener.
     */
    NextNoListener(ThemeLauncherFragment fragmentIn) {
    }
}
