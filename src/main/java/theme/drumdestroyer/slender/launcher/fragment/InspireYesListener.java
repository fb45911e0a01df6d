package theme.drumdestroyer.slender.launcher.fragment;

/**
 * Opens the store page of Inspire Launcher.
 */
final class InspireYesListener extends StorePageListener {
    InspireYesListener(ThemeLauncherFragment fragmentIn) {
        // Package name whose store page the Yes button opens.
        super(fragmentIn, "com.bam.android.inspirelauncher");
    }
}
