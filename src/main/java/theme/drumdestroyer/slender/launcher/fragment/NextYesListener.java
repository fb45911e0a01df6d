package theme.drumdestroyer.slender.launcher.fragment;

/**
 * Opens the store page of Next Launcher.
 */
final class NextYesListener extends StorePageListener {
    NextYesListener(ThemeLauncherFragment fragmentIn) {
        // Package name whose store page the Yes button opens.
        super(fragmentIn, "com.gtp.nextlauncher");
    }
}
