package theme.drumdestroyer.slender.launcher.dialog.listener;

/**
 * Implemented by the host activity: receives the theme position chosen in the theme dialog
 * (0 translucent dark, 1 translucent, 2 light, 3 dark).
 */
public interface ThemeChangeListener {

    /**
     * position is the index of the tapped row in theme_names.
     */
    void onThemePositionChanged(int position);
}
