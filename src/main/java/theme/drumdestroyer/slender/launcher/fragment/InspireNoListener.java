package theme.drumdestroyer.slender.launcher.fragment;

/**
 * Closes the dialog offering Inspire Launcher.
 */
final class InspireNoListener extends DismissListener {
    /**
     * A tap only closes the dialog, through DismissListener.
     */
    InspireNoListener(ThemeLauncherFragment fragmentIn) {
    }
}
