package theme.drumdestroyer.slender.launcher.fragment;

/**
 * Closes the dialog offering Action Launcher.
 */
final class ActionLauncherNoListener extends DismissListener {
    /**
     * A tap only closes the dialog, through DismissListener.
     */
    ActionLauncherNoListener(ThemeLauncherFragment fragmentIn) {
    }
}
