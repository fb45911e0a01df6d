package theme.drumdestroyer.slender.launcher.fragment;

/**
 * Opens the store page of GO Launcher.
 */
final class GoYesListener extends StorePageListener {
    GoYesListener(ThemeLauncherFragment fragmentIn) {
        // Package name whose store page the Yes button opens.
        super(fragmentIn, "com.gau.go.launcherex");
    }
}
