package theme.drumdestroyer.slender.launcher.fragment;

/**
 * Opens the store page of ADW Launcher.
 */
final class AdwChoiceListener extends StorePageListener {
    AdwChoiceListener(ThemeLauncherFragment fragmentIn) {
        // Package name whose store page this choice opens.
        super(fragmentIn, "org.adw.launcher");
    }
}
