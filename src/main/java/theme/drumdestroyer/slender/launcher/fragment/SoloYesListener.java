package theme.drumdestroyer.slender.launcher.fragment;

/**
 * Opens the store page of Solo Launcher.
 */
final class SoloYesListener extends StorePageListener {
    SoloYesListener(ThemeLauncherFragment fragmentIn) {
        // Package name whose store page the Yes button opens.
        super(fragmentIn, "home.solo.launcher.free");
    }
}
