package theme.drumdestroyer.slender.launcher.fragment;

/**
 * Opens the store page of Action Launcher.
 */
final class ActionLauncherYesListener extends StorePageListener {
    ActionLauncherYesListener(ThemeLauncherFragment fragmentIn) {
        // Package name whose store page the Yes button opens.
        super(fragmentIn, "com.actionlauncher.playstore");
    }
}
