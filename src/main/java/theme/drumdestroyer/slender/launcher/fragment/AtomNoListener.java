package theme.drumdestroyer.slender.launcher.fragment;

/**
 * Closes the dialog offering Atom Launcher.
 */
final class AtomNoListener extends DismissListener {
    /**
     * A tap only closes the dialog, through DismissListener.
     */
    AtomNoListener(ThemeLauncherFragment fragmentIn) {
    }
}
