package theme.drumdestroyer.slender.launcher.fragment;

/**
 * Closes the dialog offering Nova Launcher.
 */
final class NovaNoListener extends DismissListener {
    /**
     * A tap only closes the dialog, through DismissListener.
     */
    NovaNoListener(ThemeLauncherFragment fragmentIn) {
    }
}
