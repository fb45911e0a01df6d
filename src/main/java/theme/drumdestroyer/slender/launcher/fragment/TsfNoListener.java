package theme.drumdestroyer.slender.launcher.fragment;

/**
 * Closes the dialog offering TSF Shell.
 */
final class TsfNoListener extends DismissListener {
    /**
     * A tap only closes the dialog, through DismissListener.
     */
    TsfNoListener(ThemeLauncherFragment fragmentIn) {
    }
}
