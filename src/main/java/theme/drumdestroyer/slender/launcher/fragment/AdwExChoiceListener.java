package theme.drumdestroyer.slender.launcher.fragment;

/**
 * Opens the store page of ADW Launcher EX.
 */
final class AdwExChoiceListener extends StorePageListener {
    AdwExChoiceListener(ThemeLauncherFragment fragmentIn) {
        // Package name whose store page this choice opens.
        super(fragmentIn, "org.adwfreak.launcher");
    }
}
