package theme.drumdestroyer.slender.launcher.fragment;

/**
 * Opens the store page of TSF Shell.
 */
final class TsfYesListener extends StorePageListener {
    TsfYesListener(ThemeLauncherFragment fragmentIn) {
        // Package name whose store page the Yes button opens.
        super(fragmentIn, "com.tsf.shell");
    }
}
