package theme.drumdestroyer.slender.launcher.fragment;

/**
 * Opens the store page of Smart Launcher (free).
 */
final class SmartYesListener extends StorePageListener {
    SmartYesListener(ThemeLauncherFragment fragmentIn) {
        // Package name whose store page the Yes button opens.
        super(fragmentIn, "ginlemon.flowerfree");
    }
}
