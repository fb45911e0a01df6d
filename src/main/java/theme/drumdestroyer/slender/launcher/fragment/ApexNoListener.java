package theme.drumdestroyer.slender.launcher.fragment;

/**
 * Closes the dialog offering Apex Launcher.
 */
final class ApexNoListener extends DismissListener {
    /**
     * A tap only closes the dialog, through DismissListener.
     */
    ApexNoListener(ThemeLauncherFragment fragmentIn) {
    }
}
