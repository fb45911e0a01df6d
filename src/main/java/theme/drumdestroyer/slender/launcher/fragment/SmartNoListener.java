package theme.drumdestroyer.slender.launcher.fragment;

/**
 * Closes the dialog offering Smart Launcher (free).
 */
final class SmartNoListener extends DismissListener {
    /**
     * A tap only closes the dialog, through DismissListener.
     */
    SmartNoListener(ThemeLauncherFragment fragmentIn) {
    }
}
