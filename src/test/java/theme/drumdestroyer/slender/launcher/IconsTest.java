/*
 * Robolectric tests of the icon screens. They cover the tabbed pager and its grids, the name
 * dialog shown in normal use, and launcher picker starts that finish with the tapped icon as the
 * result. They also cover the icons content provider's search suggestions, the changelog shown
 * after an update, and grids that come back after navigation, rotation or a skipped icon load.
 * Icon loads run on real background threads, so tests idle the main looper and poll.
 */
package theme.drumdestroyer.slender.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static theme.drumdestroyer.slender.launcher.AppTests.idle;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import theme.drumdestroyer.slender.launcher.dialog.ChangelogDialog;
import theme.drumdestroyer.slender.launcher.dialog.IconNameDialog;
import theme.drumdestroyer.slender.launcher.fragment.icons.ChangeFlags;
import theme.drumdestroyer.slender.launcher.icons.core.IconStore;

@RunWith(RobolectricTestRunner.class)
public class IconsTest {

    /**
     * Suggestion queries append the search text after this path, for example
     * ".../search_suggest_query/camera".
     */
    private static final String SUGGEST = "content://theme.drumdestroyer.slender.launcher.icons/"
            + SearchManager.SUGGEST_URI_PATH_QUERY;

    private Application app;

    @Before
    public void licensed() {
        app = AppTests.licensed();
        // ChangeFlags.changed is static, so it is reset before each test to start from a known
        // value.
        ChangeFlags.changed = false;
    }

    /** Idles the main looper until the condition holds (background tasks run on real threads). */
    private static void waitFor(BooleanSupplier condition) {
        idle();
        // Polls up to 250 times with 20 ms sleeps, about five seconds plus idling, and then fails
        // if the condition still does not hold.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private ActivityController<MainActivity> start(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        return controller;
    }

    private static ViewPager pager(Activity activity) {
        return (ViewPager) activity.findViewById(R.id.icons_pager);
    }

    /** The grid of the pager's current page. */
    private static GridView currentGrid(ViewPager pager) {
        // ViewPager also keeps neighbouring pages as children. The current page is the one whose
        // left edge equals the pager's scroll offset.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            GridView grid = child.findViewById(R.id.icons_grid);
            if (grid != null && child.getLeft() == pager.getScrollX()) {
                return grid;
            }
        }
        throw new AssertionError("no grid on the current page");
    }

    private static void assertIconReturned(Activity activity, int iconRes) {
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // A picker result must carry both a bitmap under "icon" and a shortcut icon resource
        // naming the same drawable.
        assertTrue(result.getParcelableExtra("icon") instanceof Bitmap);
        Intent.ShortcutIconResource resource = result.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
        assertEquals(app().getResources().getResourceName(iconRes), resource.resourceName);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static Uri suggestionUri(String text) {
        try (Cursor c = app().getContentResolver().query(Uri.parse(SUGGEST + "/" + text), null, null, null, null)) {
            assertTrue(c.moveToFirst());
            // The first suggestion row's intent data id is turned into the icon URI that a search
            // result would open.
            return Uri.parse("content://theme.drumdestroyer.slender.launcher.icons/icon/"
                    + c.getString(c.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID)));
        }
    }

    @Test
    public void iconsScreenShowsTabsIconsAndNames() {
        MainActivity activity = start(new Intent(Intent.ACTION_MAIN)).get();
        // Drawer row 4 opens the icons screen.
        activity.drawerList.performItemClick(null, 4, 4);
        idle();
        ViewPager pager = pager(activity);
        assertEquals(7, pager.getAdapter().getCount());
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            titles.append(pager.getAdapter().getPageTitle(i)).append('|');
        }
        assertEquals("New|Apps|Games|Tools|Media|System|Docks|", titles.toString());
        // The tab strip is the pager's first child. Its second child is the title of the current
        // page, between the previous and next titles.
        PagerTabStrip strip = (PagerTabStrip) pager.getChildAt(0);
        assertEquals("New", ((TextView) strip.getChildAt(1)).getText().toString());

        GridView grid = currentGrid(pager);
        assertEquals(3, grid.getAdapter().getCount());
        // The pending view must be hidden once the grid has its icons.
        assertEquals(View.GONE, ((View) grid.getParent()).findViewById(R.id.pending).getVisibility());
        View cell = grid.getChildAt(1);
        assertEquals(R.drawable.camera_icon, shadowOf(((ImageView) cell.findViewById(R.id.wp_thumb))
                .getDrawable()).getCreatedFromResId());

        // In normal use a tap opens the name dialog instead of returning a result, so the activity
        // must not finish.
        cell.findViewById(R.id.overlay).performClick();
        idle();
        IconNameDialog dialog = (IconNameDialog) activity.getFragmentManager().findFragmentByTag("Dialog");
        assertEquals("camera icon", ((TextView) dialog.getDialog().findViewById(R.id.icon_name)).getText().toString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void launcherPickerGetsTheTappedIconOrDock() {
        // The ADW pick action opens the icons screen directly, and the tapped first icon of the
        // New tab is returned.
        Activity activity = start(new Intent("org.adw.launcher.icons.ACTION_PICK_ICON")).get();
        assertNotNull(activity.getFragmentManager().findFragmentByTag("IconsFrag"));
        currentGrid(pager(activity)).getChildAt(0).findViewById(R.id.overlay).performClick();
        assertIconReturned(activity, R.drawable.browser_icon);

        activity = start(new Intent("com.novalauncher.THEME")).get();
        ViewPager pager = pager(activity);
        // Page 6 is Docks. Its page is a ListView, not a grid, so the loop looks for it among the
        // pager's children.
        pager.setCurrentItem(6, false);
        idle();
        ListView docks = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i) instanceof ListView) {
                docks = (ListView) pager.getChildAt(i);
            }
        }
        assertEquals(3, docks.getAdapter().getCount());
        docks.getChildAt(2).findViewById(R.id.wp_thumb).performClick();
        assertIconReturned(activity, R.drawable.glass_dock);
    }

    @Test
    public void aPlainStartAfterAPickerShowsTheIconNameAgain() {
        // A picker start beforehand must not leave the next plain launcher start in picker mode.
        start(new Intent("org.adw.launcher.icons.ACTION_PICK_ICON"));
        MainActivity activity = start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).get();
        activity.drawerList.performItemClick(null, 4, 4);
        idle();
        currentGrid(pager(activity)).getChildAt(1).findViewById(R.id.overlay).performClick();
        idle();
        assertTrue(activity.getFragmentManager().findFragmentByTag("Dialog") instanceof IconNameDialog);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void searchSuggestionReturnsTheIconOnlyInPickerMode() {
        Uri camera = suggestionUri("camera");

        Intent view = new Intent(Intent.ACTION_VIEW, camera);
        MainActivity outside = start(view).get();
        // Outside picker mode, a suggestion only shows this toast and the activity keeps running.
        assertEquals("To select icons from search you need to choose \"Select Picture\" when changing icons on homescreen",
                ShadowToast.getTextOfLatestToast());
        assertFalse(outside.isFinishing());

        ActivityController<MainActivity> picker = start(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
        // Once started as an image picker, the same activity receiving the suggestion intent
        // returns the icon and finishes.
        picker.newIntent(new Intent(Intent.ACTION_VIEW, camera));
        idle();
        assertIconReturned(picker.get(), R.drawable.camera_icon);
    }

    @Test
    public void afterAnUpdateTheChangelogShowsTheNewestIcons() {
        // Stored build number 0 makes the start count as an update, so the changelog dialog is
        // expected.
        app.getSharedPreferences(app.getString(R.string.theme_title), 0).edit().putInt("Build Number", 0).commit();
        MainActivity activity = start(new Intent(Intent.ACTION_MAIN)).get();
        ChangelogDialog changelog = (ChangelogDialog) activity.getFragmentManager().findFragmentByTag("Dialog");
        AlertDialog dialog = (AlertDialog) changelog.getDialog();
        assertTrue(dialog.isShowing());
        assertEquals("1.0", ((TextView) dialog.findViewById(R.id.changelog)).getText().toString());
        GridView grid = dialog.findViewById(R.id.icon_grid);
        // The changelog's icon grid fills from a background load, so the test waits until it has
        // an adapter and three children.
        waitFor(() -> grid.getAdapter() != null && grid.getChildCount() == 3);
        assertEquals(R.drawable.browser_icon, shadowOf(((ImageView) grid.getChildAt(0)
                .findViewById(R.id.wp_thumb)).getDrawable()).getCreatedFromResId());
        // The drawer must be open behind the changelog.
        assertTrue(activity.drawerLayout.isDrawerOpen(activity.drawerList));
    }

    @Test
    public void suggestionsMatchPartOfTheNameAndAnEmptyQueryListsAll() {
        // The upper-case query still matches the three docks, so the match ignores case. Each
        // row's icon must be the drawable whose name is the text with spaces turned into
        // underscores.
        try (Cursor c = app.getContentResolver().query(Uri.parse(SUGGEST + "/DOCK"), null, null, null, null)) {
            StringBuilder names = new StringBuilder();
            while (c.moveToNext()) {
                names.append(c.getString(c.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_TEXT_1))).append('|');
                assertEquals(app.getResources().getIdentifier(c.getString(c.getColumnIndexOrThrow(
                        SearchManager.SUGGEST_COLUMN_TEXT_1)).replace(' ', '_'), "drawable", app.getPackageName()),
                        c.getInt(c.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_ICON_1)));
            }
            assertEquals("blue dock|dark dock|glass dock|", names.toString());
        }
        try (Cursor c = app.getContentResolver().query(Uri.parse(SUGGEST + "/"), null, null, null, null)) {
            // An empty query must list all 21 icons.
            assertEquals(21, c.getCount());
        }
    }

    @Test
    public void iconsScreenShowsItsGridsAgainAfterAnotherScreen() {
        MainActivity activity = start(new Intent(Intent.ACTION_MAIN)).get();
        // Goes from icons to another screen and back, and the grid must show its cells again.
        for (int position : new int[] {4, 1, 4}) {
            activity.drawerList.performItemClick(null, position, position);
            idle();
        }
        assertEquals(3, currentGrid(pager(activity)).getChildCount());
    }

    @Test
    public void iconsScreenShowsItsIconsAgainAfterARotation() {
        ActivityController<MainActivity> controller = start(new Intent(Intent.ACTION_MAIN));
        controller.get().drawerList.performItemClick(null, 4, 4);
        idle();
        controller.recreate();
        idle();
        assertEquals(3, currentGrid(pager(controller.get())).getAdapter().getCount());
    }

    @Test
    public void iconsScreenWaitsForTheIconLoadWhenItHasNotRun() {
        // Clearing the static lists simulates a start where the load has not run, and the screen
        // must still wait for the icons and show them.
        IconStore.ICONS_1 = null;
        IconStore.docks = null;
        Activity activity = start(new Intent(Intent.ACTION_PICK)).get();
        GridView grid = currentGrid(pager(activity));
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals(3, ((ViewGroup) grid).getChildCount());
    }
}
