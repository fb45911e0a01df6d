package theme.drumdestroyer.slender.launcher.muzei;

/**
 * Access to MuzeiSettings' stored values for its listeners.
 */
final class MuzeiSettingsAccess {

    static int getConnectionType(MuzeiSettings settings) {
        return settings.connectionType;
    }

    static void setConnectionType(MuzeiSettings settings, int type) {
        // Kept in memory only; it is stored with the next saveSettings.
        settings.connectionType = type;
    }

    /** Keeps and saves the switch state. */
    static void setToggleState(MuzeiSettings settings, boolean state) {
        settings.toggleState = state;
        settings.saveSettings();
    }
}
