/*
 * Base activity for screens with a left and a right navigation drawer; subclasses supply a
 * DrawerConfig and show fragments by item id. onCreate builds the config, inflates its layout,
 * picks a theme from ThemeManager, widens both drawers' swipe edges through reflection, wires each
 * list to its adapter and click listener, and installs a NavDrawerToggle. Clicks flow through
 * PrimaryItemClickListener and SecondaryItemClickListener into selectLeftItem and selectRightItem,
 * which show the fragment, update check marks and title, and close the drawer. NavDrawerToggle and
 * TopMarginLayoutListener use the package-private fields directly, and the other methods depend on
 * the views onCreate finds.
 */
package theme.drumdestroyer.slender.launcher.fragment.drawer;

import android.app.ActionBar;
import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.ViewDragHelper;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.lang.reflect.Field;

import theme.drumdestroyer.slender.launcher.R;
import theme.drumdestroyer.slender.launcher.util.ThemeManager;

/**
 * Parent activity for navigation drawer use case (left drawer and
 * right drawer)
 */
public abstract class BaseDrawerActivity extends FragmentActivity {

    /**
     * The configuration for the navigation drawer, created in onCreate().
     */
    private DrawerConfig navConfig;
    /**
     * Set in onCreate from navConfig.drawerLayoutId; every open and close call goes through it.
     */
    public DrawerLayout drawerLayout;
    public ListView drawerList;
    public ListView rightDrawerList;
    /**
     * The content container that NavDrawerToggle shifts sideways as a drawer slides.
     */
    FrameLayout contentFrame;
    /**
     * Created at the end of onCreate. onPostCreate, onConfigurationChanged and
     * onOptionsItemSelected all dereference it.
     */
    ActionBarDrawerToggle drawerToggle;// Navigation drawer toggle
    /**
     * The original title of the activity.
     */
    public CharSequence originalTitle;
    /**
     * Shown while the drawers are closed. setTitle updates it and NavDrawerToggle restores it on
     * close, while originalTitle is shown when a drawer opens.
     */
    public CharSequence currentTitle; // The current title of this activity.
    /**
     * Last horizontal offset of the content frame. Before Honeycomb it is the start point of the
     * next zero-length animation.
     */
    float leftOffset = 0.0f;
    final String logTag = "AbstractNavDrawerActivity";

    /**
     * Creates the navigation drawer configuration.
     */
    protected abstract DrawerConfig createNavConfig();

    /**
     * Shows the fragment indicated by <code>newItemId</code>.
     */
    protected abstract void showFragment(int newItemId);

    public final void openLeftDrawer() {
        drawerLayout.openDrawer(drawerList);
    }

    public final void openRightDrawer() {
        drawerLayout.openDrawer(rightDrawerList);
    }

    public final void closeLeftDrawer() {
        drawerLayout.closeDrawer(drawerList);
    }

    /**
     * Applies the selected theme, sets up both drawer lists and the drawer toggle.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // navConfig must exist before setContentView, because the layout resource comes from its
        // contentLayoutRes.
        navConfig = createNavConfig();
        setContentView(navConfig.contentLayoutRes);
        boolean translucentDecor;
        // Stores the saved theme position in ThemeManager.currentTheme and maps it to a style.
        // Positions 0 and 1 are translucent, 2 is light, and 3 or any other value uses AppTheme.
        switch (ThemeManager.currentTheme = ThemeManager.readThemePosition(this)) {
            case 0:
                setTheme(R.style.AppThemeTransDark_ExtendedActionBar);
                translucentDecor = true;
                break;
            case 1:
                setTheme(R.style.AppThemeTrans_ExtendedActionBar);
                translucentDecor = true;
                break;
            case 2:
                setTheme(R.style.AppTheme_Light);
                translucentDecor = false;
                break;
            case 3:
                setTheme(R.style.AppTheme);
                translucentDecor = false;
                break;
            default:
                setTheme(R.style.AppTheme);
                translucentDecor = false;
                break;
        }

        // Only the two translucent themes move the window background onto the content view.
        if (translucentDecor) {
            this.applyTranslucentDecor();
        }

        // Both titles start from the activity's current title. originalTitle stays fixed from
        // here, while currentTitle changes later through setTitle.
        currentTitle = originalTitle = getTitle();

        drawerLayout = (DrawerLayout) findViewById(navConfig.drawerLayoutId);


        final Activity activity = this;


        /*
         * Widen the touchable edge of the DrawerLayout to at least 10% of the width of the screen
         */
        if (activity != null && drawerLayout != null) {
            // Reads DrawerLayout's private mLeftDragger and its private mEdgeSize by reflection.
            // If either field is absent or inaccessible, the exception is swallowed and the
            // default edge stays.
            try {
                // find ViewDragHelper and set it accessible
                Field leftDraggerField = drawerLayout.getClass().getDeclaredField("mLeftDragger");
                leftDraggerField.setAccessible(true);
                ViewDragHelper leftDragger = (ViewDragHelper) leftDraggerField.get(drawerLayout);
                // find edgesize and set it accessible
                Field edgeSizeField = leftDragger.getClass().getDeclaredField("mEdgeSize");
                edgeSizeField.setAccessible(true);
                int edge = edgeSizeField.getInt(leftDragger);
                // set EdgeSize to at least 10% of the screen
                Point displaySize = new Point();
                activity.getWindowManager().getDefaultDisplay().getSize(displaySize);
                // For example, on a 1080-pixel-wide display with a 40-pixel edge, the edge becomes
                // max(40, 108) = 108 pixels. An edge that is already wider is kept.
                edgeSizeField.setInt(leftDragger, Math.max(edge, (int) (displaySize.x * 0.1f)));
            } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
                // Do nothing here
            }
        }

        // The same widening is applied to the right drawer's drag helper through mRightDragger.
        if (activity != null && drawerLayout != null) {
            try {
                // find ViewDragHelper and set it accessible
                Field rightDraggerField = drawerLayout.getClass().getDeclaredField("mRightDragger");
                rightDraggerField.setAccessible(true);
                ViewDragHelper rightDragger = (ViewDragHelper) rightDraggerField.get(drawerLayout);
                // find edgesize and set it accessible
                Field edgeSizeField = rightDragger.getClass().getDeclaredField("mEdgeSize");
                edgeSizeField.setAccessible(true);
                int edge = edgeSizeField.getInt(rightDragger);
                // set EdgeSize to at least 10% of the screen
                Point displaySize = new Point();
                activity.getWindowManager().getDefaultDisplay().getSize(displaySize);
                edgeSizeField.setInt(rightDragger, Math.max(edge, (int) (displaySize.x * 0.1f)));
            } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
                // Do nothing here
            }
        }

        // If the layout lacks the configured list ids, findViewById returns null and the
        // setAdapter calls below throw NullPointerException.
        contentFrame = (FrameLayout) findViewById(R.id.content_frame);
        drawerList = (ListView) findViewById(navConfig.leftListId);
        drawerList.setAdapter(navConfig.leftAdapter);
        // Clicks in the left list go to selectLeftItem through PrimaryItemClickListener.
        drawerList.setOnItemClickListener(new PrimaryItemClickListener(this));

        rightDrawerList = (ListView) findViewById(navConfig.rightListId);
        rightDrawerList.setAdapter(navConfig.rightAdapter);
        // Clicks in the right list go to selectRightItem through SecondaryItemClickListener.
        rightDrawerList.setOnItemClickListener(new SecondaryItemClickListener(this));
        // Only the start-side drawer gets a shadow.
        drawerLayout.setDrawerShadow(navConfig.shadowDrawableRes, Gravity.START);

        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            // Enables the home button, whose presses onOptionsItemSelected passes to the drawer
            // toggle.
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        // Re-reads the theme position to choose the drawer icon: solid for 0 and 1, light for 2,
        // dark otherwise.
        ThemeManager.currentTheme = ThemeManager.readThemePosition(this);
        drawerToggle = new NavDrawerToggle(this, this, drawerLayout, ThemeManager.currentTheme == 1 || ThemeManager.currentTheme == 0 ? R.drawable.app_ic_drawer_solid :
                ThemeManager.currentTheme == 2 ? R.drawable.app_ic_drawer_light : R.drawable.app_ic_drawer_dark, navConfig.drawerOpenRes, navConfig.drawerCloseRes);
        // The toggle receives open, close and slide events, which drive the title, the menu and
        // the content-frame movement.
        drawerLayout.setDrawerListener(drawerToggle);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Brings the toggle's indicator in line with the drawer state once any restored state has
        // been applied.
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Clearing first keeps repeated prepares, such as those after invalidateOptionsMenu in
        // NavDrawerToggle, from adding the items twice.
        menu.clear();
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.main_menu, menu);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.menu_item_drawer:
                // The right drawer is opened first. If isDrawerOpen already reports it open, it is
                // closed again, and an open left drawer is closed as well.
                openRightDrawer();
                if (drawerLayout.isDrawerOpen(drawerList))
                    drawerLayout.closeDrawer(drawerList);
                if (drawerLayout.isDrawerOpen(rightDrawerList))
                    drawerLayout.closeDrawer(rightDrawerList);
                break;
            case android.R.id.home:
                // The toggle opens or closes the left drawer, and the right drawer is closed if it
                // is open.
                drawerToggle.onOptionsItemSelected(item);
                if (drawerLayout.isDrawerOpen(rightDrawerList))
                    drawerLayout.closeDrawer(rightDrawerList);
                break;
            default:
                // Other items fall through to the framework, whose result becomes the return
                // value.
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    public final void selectLeftItem(int position) {
        // position indexes navConfig.leftItems, so the adapter rows must line up with that array.
        // An out-of-range position throws ArrayIndexOutOfBoundsException.
        DrawerItem item = navConfig.leftItems[position];
        showFragment(item.getId());
        drawerList.setItemChecked(position, true);
        // Unchecks rows 0 to 7 of the right list so their check marks do not stay beside the left
        // selection.
        rightDrawerList.setItemChecked(0, false);
        rightDrawerList.setItemChecked(1, false);
        rightDrawerList.setItemChecked(2, false);
        rightDrawerList.setItemChecked(3, false);
        rightDrawerList.setItemChecked(4, false);
        rightDrawerList.setItemChecked(5, false);
        rightDrawerList.setItemChecked(6, false);
        rightDrawerList.setItemChecked(7, false);
        // The title changes only for items marked active. The left drawer is closed either way if
        // it is open.
        if (item.isActive()) {
            setTitle(item.getTitle());
        }
        if (drawerLayout.isDrawerOpen(drawerList))
            drawerLayout.closeDrawer(drawerList);
    }

    public final void selectRightItem(int position) {
        // Mirrors selectLeftItem, but indexes navConfig.rightItems and closes the right drawer.
        DrawerItem item = navConfig.rightItems[position];
        showFragment(item.getId());
        rightDrawerList.setItemChecked(position, true);
        drawerList.setItemChecked(position, true);
        // After these calls, rows 0 to 7 of the left list end unchecked.
        drawerList.setItemChecked(0, false);
        drawerList.setItemChecked(1, false);
        drawerList.setItemChecked(2, false);
        drawerList.setItemChecked(3, false);
        drawerList.setItemChecked(4, false);
        drawerList.setItemChecked(5, false);
        drawerList.setItemChecked(6, false);
        drawerList.setItemChecked(7, false);
        if (item.isActive()) {
            setTitle(item.getTitle());
        }
        if (drawerLayout.isDrawerOpen(rightDrawerList))
            drawerLayout.closeDrawer(rightDrawerList);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Stored so that NavDrawerToggle can restore this title when a drawer closes.
        currentTitle = title;
        getActionBar().setTitle(currentTitle);
    }

    /**
     * Moves the window background onto the content view. On KitKat and newer
     * the window_background layer is used, and when the platform enables
     * translucent decor a status bar background is added and the content is
     * pushed below the action bar once the action_bar_container is laid out.
     */
    private void applyTranslucentDecor() {
        Resources res = getResources();

        // On KitKat and newer, the window background must be a LayerDrawable with a
        // window_background layer, and only that layer moves. Older versions move the whole
        // background.
        boolean kitKatOrNewer = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

        Window window = getWindow();
        ViewGroup decorViewGroup = (ViewGroup) findViewById(android.R.id.content);
        // The first child of android.R.id.content is the layout inflated by setContentView.
        View contentView = decorViewGroup.getChildAt(0);

        View decorView = window.getDecorView();
        Drawable windowBackground = decorView.getBackground();
        Drawable contentBackground = windowBackground;

        if (kitKatOrNewer) {
            contentBackground = findLayerDrawable(windowBackground, R.id.window_background,
                    "window_background");
        }

        // The window background is cleared and the chosen drawable is set on the content view
        // instead.
        window.setBackgroundDrawable(null);
        setViewBackground(contentView, contentBackground);

        if (kitKatOrNewer) {
            // Looks up the platform flag config_enableTranslucentDecor by name. A resId of 0 means
            // the resource is absent, and the status bar step is skipped.
            int resId = res.getIdentifier("config_enableTranslucentDecor", "bool", "android");
            if (resId > 0 && res.getBoolean(resId)) {
                int actionBarContainerId = getResources().getIdentifier("action_bar_container",
                        "id", "android");
                View actionBarContainer = actionBarContainerId > 0 ?
                        findViewById(actionBarContainerId) : null;
                if (actionBarContainer != null) {
                    // The container's margins are read after layout, so TopMarginLayoutListener
                    // does the margin work on the next global layout.
                    ViewTreeObserver vto = actionBarContainer.getViewTreeObserver();
                    vto.addOnGlobalLayoutListener(new TopMarginLayoutListener(this, actionBarContainer, windowBackground, decorViewGroup, contentView));
                }
            }
        }
    }

    /**
     * Returns the layer with the given id; the string only names that id in the error message. A
     * background that is not a LayerDrawable, or a missing layer, throws IllegalStateException
     * from onCreate or from the layout callback.
     */
    static Drawable findLayerDrawable(Drawable windowBackground, int statusbarBackground, String statusbarBackground1) {
        if (!(windowBackground instanceof LayerDrawable)) {
            throw new IllegalStateException("Window background must be a LayerDrawable.");
        }

        LayerDrawable layerDrawable = (LayerDrawable) windowBackground;
        Drawable found = layerDrawable.findDrawableByLayerId(statusbarBackground);
        if (found == null) {
            throw new IllegalStateException(String.format(
                    "Window background must have layer with android:id=\"@+id/%s\"",
                    statusbarBackground1));
        }
        return found;
    }

    /**
     * Calls the correct set background drawable method for the different versions.
     */
    static void setViewBackground(View view, Drawable drawable) {
        // setBackground exists from Jelly Bean on, and older versions use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackgroundDrawable(drawable);
        } else {
            view.setBackground(drawable);
        }
    }
}
