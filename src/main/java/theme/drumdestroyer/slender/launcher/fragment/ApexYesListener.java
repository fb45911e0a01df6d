package theme.drumdestroyer.slender.launcher.fragment;

/**
 * Opens the store page of Apex Launcher.
 */
final class ApexYesListener extends StorePageListener {
    ApexYesListener(ThemeLauncherFragment fragmentIn) {
        // Package name whose store page the Yes button opens.
        super(fragmentIn, "com.anddoes.launcher");
    }
}
