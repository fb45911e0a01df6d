package theme.drumdestroyer.slender.launcher.fragment;

/**
 * Closes the dialog offering GO Launcher.
 */
final class GoNoListener extends DismissListener {
    /**
     * A tap only closes the dialog, through DismissListener.
     */
    GoNoListener(ThemeLauncherFragment fragmentIn) {
    }
}
