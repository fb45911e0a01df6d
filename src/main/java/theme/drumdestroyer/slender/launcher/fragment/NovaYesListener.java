package theme.drumdestroyer.slender.launcher.fragment;

/**
 * Opens the store page of Nova Launcher.
 */
final class NovaYesListener extends StorePageListener {
    NovaYesListener(ThemeLauncherFragment fragmentIn) {
        // Package name whose store page the Yes button opens.
        super(fragmentIn, "com.teslacoilsw.launcher");
    }
}
