package theme.drumdestroyer.slender.launcher.fragment;

/**
 * Opens the store page of Atom Launcher.
 */
final class AtomYesListener extends StorePageListener {
    AtomYesListener(ThemeLauncherFragment fragmentIn) {
        // Package name whose store page the Yes button opens.
        super(fragmentIn, "com.dlto.atom.launcher");
    }
}
