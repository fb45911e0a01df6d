package theme.drumdestroyer.slender.launcher.fragment.drawer;

import android.widget.BaseAdapter;

/**
 * Configuration for the app's navigation drawer, returned by
 * BaseDrawerActivity.createNavConfig().
 */
public final class DrawerConfig {

    public int iconRes,    // ID of the DrawerLayout view
    emptyRes,     // ID of the left drawer list view
    spacerRes,    // ID of the right drawer list view
    titleRes,     // Drawable resource for the drawer shadow
    drawerOpenRes,  // String resource ID for drawer "open" action
    drawerCloseRes, // String resource ID for drawer "close" action
    themeIndex;     // Layout resource used as the content view
    /**
     * Indexed by list row position, so each array needs an entry for every row of leftAdapter or
     * rightAdapter respectively.
     */
    public DrawerItem[] leftItems;  // Items for left drawer
    public DrawerItem[] rightItems;  // Items for right drawer
    public BaseAdapter leftAdapter, rightAdapter;
}
