package theme.drumdestroyer.slender.launcher.fragment;

/**
 * Closes the dialog offering Aviate.
 */
final class AviateNoListener extends DismissListener {
    /**
     * A tap only closes the dialog, through DismissListener.
     */
    AviateNoListener(ThemeLauncherFragment fragmentIn) {
    }
}
