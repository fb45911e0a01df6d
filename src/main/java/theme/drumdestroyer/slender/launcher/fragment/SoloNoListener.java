package theme.drumdestroyer.slender.launcher.fragment;

/**
 * Closes the dialog offering Solo Launcher.
 */
final class SoloNoListener extends DismissListener {
    /**
     * A tap only closes the dialog, through DismissListener.
     */
    SoloNoListener(ThemeLauncherFragment fragmentIn) {
    }
}
