package theme.drumdestroyer.slender.launcher.fragment.drawer;

import android.widget.BaseAdapter;

/**
 * Configuration for the app's navigation drawer, returned by
 * BaseDrawerActivity.createNavConfig().
 */
public final class DrawerConfig {

    public int drawerLayoutId,
    leftListId,
    rightListId,
    shadowDrawableRes,
    drawerOpenRes,  // String resource ID for drawer "open" action
    drawerCloseRes, // String resource ID for drawer "close" action
    contentLayoutRes;
    /**
     * Indexed by list row position, so each array needs an entry for every row of leftAdapter or
     * rightAdapter respectively.
     */
    public DrawerItem[] leftItems;  // Items for left drawer
    public DrawerItem[] rightItems;  // Items for right drawer
    public BaseAdapter leftAdapter, rightAdapter;
}
