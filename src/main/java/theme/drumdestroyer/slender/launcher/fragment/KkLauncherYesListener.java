package theme.drumdestroyer.slender.launcher.fragment;

/**
 * Opens the store page of KK Launcher.
 */
final class KkLauncherYesListener extends StorePageListener {
    KkLauncherYesListener(ThemeLauncherFragment fragmentIn) {
        // Package name whose store page the Yes button opens.
        super(fragmentIn, "com.kk.launcher");
    }
}
