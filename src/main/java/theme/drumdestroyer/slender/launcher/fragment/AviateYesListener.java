package theme.drumdestroyer.slender.launcher.fragment;

/**
 * Opens the store page of Aviate.
 */
final class AviateYesListener extends StorePageListener {
    AviateYesListener(ThemeLauncherFragment fragmentIn) {
        // Package name whose store page the Yes button opens.
        super(fragmentIn, "com.tul.aviate");
    }
}
